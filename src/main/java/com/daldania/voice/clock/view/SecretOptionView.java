/*
 * A settings panel for the lock-screen unlock methods. Four check boxes map to numSecret,
 * shakeSecret, voiceSecret and huadongSecret in shared preferences, and a click that would leave
 * all four off is undone with a toast. Voice unlock is gated: on first use, with the ad switch at
 * 1, voiceSecret is reset, and ticking the box instead queries points. The points callbacks go
 * through SecretHandler to an activation dialog. After SecretSpendListener clears loaded, the next
 * callback that does not report a higher total stores isHaveVoiceSetting, which ends the gate.
 */
package com.daldania.voice.clock.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.daldania.voice.clock.CommonUtils;
import com.daldania.voice.clock.HelpActivity;
import com.daldania.voice.clock.R;

public final class SecretOptionView extends LinearLayout implements
		View.OnClickListener, UpdatePointsNotifier {
	private String extraInfo = "";
	/**
	 * Payment details read through the parent by other classes; SecretHandler fills timeStamp,
	 * activateText and deviceId before each activation dialog.
	 */
	String deviceId = "";
	String featureName = "语音解锁功能";
	float price = 8.0f;
	String timeStamp = "";
	String activateText = "";
	String notifyUrl = "";

	private CheckBox voiceCheck, numCheck, shakeCheck, huadongCheck;
	private LinearLayout helpLayout, otherLayout;
	private View rootView;
	private SharedPreferences prefs;

	Context context;

	/**
	 * 积分查询后的积分显示
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		System.out.println("获取积分成功：--------------------" + pointTotal);
		// Same rule as the ad panel: while loaded, or when the total rose, show the dialog. After
		// a spend, for example a stored 150 followed by 50, voice unlock is enabled permanently.
		if (loaded || points < pointTotal) {
			Message msg = new Message();
			msg.what = pointTotal;
			msg.arg1 = 5;
			handler.sendMessage(msg);
			points = pointTotal;
		} else {
			// Persists the unlock so the constructor skips the gate on the next launch. The voice
			// box stays unchecked until the user taps it again.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isHaveVoiceSetting", true);
			editor.commit();
			firstUse = false;
		}
	}
	/**
	 * True until SecretSpendListener clears it after a spend.
	 */
	boolean loaded;

	/**
	 * Set only in the constructor when the gate applies, and cleared once a spend is recorded.
	 */
	private boolean firstUse;

	private Handler handler = new SecretHandler(this);
	private int points;

	public SecretOptionView(Context ctx) {
		super(ctx);
		context = ctx;
		LayoutInflater factory = LayoutInflater.from(context);
		rootView = factory.inflate(R.layout.option, null);
		this.addView(rootView, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		loaded = true;

		prefs = context.getSharedPreferences(
				"com.daldania.voice.clock_preferences",
				Context.MODE_PRIVATE);

		voiceCheck = (CheckBox) rootView.findViewById(R.id.voiceCheck);
		numCheck = (CheckBox) rootView.findViewById(R.id.numCheck);
		shakeCheck = (CheckBox) rootView.findViewById(R.id.shakeCheck);
		huadongCheck = (CheckBox) rootView.findViewById(R.id.huadongCheck);
		helpLayout = (LinearLayout) rootView.findViewById(R.id.helpLayout);
		otherLayout = (LinearLayout) rootView.findViewById(R.id.otherLayout);

		voiceCheck.setOnClickListener(this);
		numCheck.setOnClickListener(this);
		shakeCheck.setOnClickListener(this);
		huadongCheck.setOnClickListener(this);
		helpLayout.setOnClickListener(this);

		// The gate applies only when voice was never unlocked and the ad switch equals 1. In that
		// case voiceSecret is forced off, so the voice box below starts unchecked.
		if (!prefs.getBoolean("isHaveVoiceSetting", false)) {
			String adSwitch = CommonUtils.getAdSwitch(context);
			if (adSwitch.equalsIgnoreCase("1")) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("voiceSecret", false);
				editor.commit();
				firstUse = true;
			}
			// The same condition shows the other row, which calls the SDK's showMore when clicked.
			if (adSwitch.equalsIgnoreCase("1")) {
				otherLayout.setVisibility(VISIBLE);
				otherLayout.setOnClickListener(this);
			}
		}

		// Defaults leave number, shake and huadong on and voice off, so a fresh install starts
		// with three methods checked.
		if (prefs.getBoolean("numSecret", true)) {
			numCheck.setChecked(true);
		}
		if (prefs.getBoolean("shakeSecret", true)) {
			shakeCheck.setChecked(true);
		}
		if (prefs.getBoolean("voiceSecret", false)) {
			voiceCheck.setChecked(true);
		}
		if (prefs.getBoolean("huadongSecret", true)) {
			huadongCheck.setChecked(true);
		}
	}

	/**
	 * 查询积分失败后的提示信息
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
		Message msg = new Message();
		msg.obj = error;
		msg.arg1 = 6;
		// arg1 6 routes the error text to SecretHandler's network notice.
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View view) {
		// The help and other rows navigate; every other click comes from a check box and ends in
		// one commit.
		if (view.getId() == R.id.helpLayout) {
			context.startActivity(new Intent(context, HelpActivity.class));
		} else if (view.getId() == R.id.otherLayout) {
			AppConnect.getInstance(context).showMore(context);
		} else {
			SharedPreferences.Editor editor = prefs.edit();
			switch (view.getId()) {
			case R.id.numCheck:
				if (((CheckBox) view).isChecked()) {
					editor.putBoolean("numSecret", true);
				} else {
					// Clearing a box is allowed only if one of the other three preferences is
					// still on, read with the same defaults as the constructor. Example: only
					// numSecret is true and the user clears it, so the check fails, the toast
					// shows and the box is rechecked.
					if (prefs.getBoolean("voiceSecret", false)
							|| prefs.getBoolean("shakeSecret", true)
							|| prefs.getBoolean("huadongSecret", true)) {
						editor.putBoolean("numSecret", false);
					} else {
						CommonUtils
								.showToast("设置失败.必须至少选择一种解锁方式否则会无法解锁.建议平时选择滑动和摇晃解锁方式效果佳",
										context);
						numCheck.setChecked(true);

					}
				}
				break;
			case R.id.voiceCheck:
				if (((CheckBox) view).isChecked()) {
					// During the gate the tick is undone and a points query starts; voiceSecret is
					// written only after the gate ends.
					if (firstUse) {
						voiceCheck.setChecked(false);
						AppConnect.getInstance(context).getPoints(this);
					} else {
						editor.putBoolean("voiceSecret", true);
					}
				} else {
					if (prefs.getBoolean("numSecret", true)
							|| prefs.getBoolean("shakeSecret", true)
							|| prefs.getBoolean("huadongSecret", true)) {
						editor.putBoolean("voiceSecret", false);
					} else {
						CommonUtils
								.showToast("设置失败.必须至少选择一种解锁方式否则会无法解锁.建议平时选择滑动和摇晃解锁方式效果佳",
										context);
						voiceCheck.setChecked(true);
					}
				}
				break;
			case R.id.shakeCheck:
				if (((CheckBox) view).isChecked()) {
					editor.putBoolean("shakeSecret", true);
				} else {
					if (prefs.getBoolean("numSecret", true)
							|| prefs.getBoolean("voiceSecret", false)
							|| prefs.getBoolean("huadongSecret", true)) {
						editor.putBoolean("shakeSecret", false);
					} else {
						CommonUtils
								.showToast("设置失败.必须至少选择一种解锁方式否则会无法解锁.建议平时选择滑动和摇晃解锁方式效果佳",
										context);
						shakeCheck.setChecked(true);
					}
				}
				break;
			case R.id.huadongCheck:
				if (((CheckBox) view).isChecked()) {
					editor.putBoolean("huadongSecret", true);
				} else {
					if (prefs.getBoolean("numSecret", true)
							|| prefs.getBoolean("shakeSecret", true)
							|| prefs.getBoolean("voiceSecret", false)) {
						editor.putBoolean("huadongSecret", false);
					} else {
						CommonUtils
								.showToast("设置失败.必须至少选择一种解锁方式否则会无法解锁.建议平时选择滑动和摇晃解锁方式效果佳",
										context);
						huadongCheck.setChecked(true);
					}
				}
				break;
			default:
				break;
			}
			// Commits even when nothing was put, as after a refused change.
			editor.commit();
		}
	}
}
