/*
 * A panel of six clickable rows that open the main, about and settings screens, share the app,
 * open its market page, or start ad removal. The remove-ad row is shown only when the stopPush
 * preference is unset and the ad switch reads 1. Tapping that row queries the point balance with
 * this view as notifier. The callbacks pass results as Messages to MoreHandler, which shows the
 * dialogs. The loaded and points fields are shared with MoreSpendListener; once a spend clears
 * loaded, the next callback stores stopPush and ends the flow.
 */
package com.daldania.voice.clock.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.daldania.voice.clock.AboutActivity;
import com.daldania.voice.clock.MainActivity;
import com.daldania.voice.clock.MostActivity;
import com.daldania.voice.clock.R;
import com.daldania.voice.clock.CommonUtils;

public final class MoreView extends LinearLayout implements View.OnClickListener,
		UpdatePointsNotifier {
	
	private View rootView;
	Context context;
	private boolean adRemoved;
	private SharedPreferences prefs;

	/**
	 * 积分查询后的积分显示
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		System.out.println("获取积分成功：--------------------" + pointTotal);
		// While loaded is true, or when the total has grown, this shows the dialog. After a spend,
		// for example a stored 250 followed by 50, it falls to the else branch and marks ads
		// removed.
		if (loaded || points < pointTotal) {
			Message msg = new Message();
			msg.what = pointTotal;
			msg.arg1 = 5;
			handler.sendMessage(msg);
			// The handler reads the balance from the message, so this stored value only feeds the
			// comparison above.
			points = pointTotal;
		} else {

			// Persisted under stopPush so the constructor skips showing the remove-ad row next
			// time; commit writes synchronously.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("stopPush", true);
			editor.commit();
			CommonUtils.showToast("推送广告已永久关闭！感谢您的支持！", context);
			adButtonVisible = false;
			adRemoved = true;
		}
	}

	/**
	 * True until a spend listener clears it; while it is true, every points callback shows the
	 * spend dialog.
	 */
	boolean loaded;

	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs the
	 * view, and the dialogs are shown there.
	 */
	private Handler handler = new MoreHandler(this);
	/**
	 * Last point total seen; it starts at 0.
	 */
	private int points;

	private boolean adButtonVisible;

	public MoreView(Context ctx) {
		super(ctx);
		
		context = ctx;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.more, null);
		this.addView(rootView, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		prefs = context.getSharedPreferences(
				"com.daldania.voice.clock_preferences",
				Context.MODE_PRIVATE);
		popBackground = rootView.findViewById(R.id.popBackground);
		toFriends = rootView.findViewById(R.id.tofriends);
		aboutView = rootView.findViewById(R.id.about);
		settingView = rootView.findViewById(R.id.setting);
		goodAppView = rootView.findViewById(R.id.goodapp);
		removeAdView = rootView.findViewById(R.id.removeAD);
		popBackground.setOnClickListener(this);
		toFriends.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		settingView.setOnClickListener(this);
		removeAdView.setOnClickListener(this);
		goodAppView.setOnClickListener(this);
		// Starts in query mode; see getUpdatePoints.
		loaded = true;
		adRemoved = prefs.getBoolean("stopPush", false);
		// The remove-ad row is made visible only when ads are not yet removed and the switch
		// equals 1, ignoring case; otherwise the layout's own visibility stands.
		if (!adRemoved) {
			String adSwitch = CommonUtils.getAdSwitch(context);
			System.out.println("DDDDDSSSSSSSSSSS++"+adSwitch + "需要否："+adSwitch.equalsIgnoreCase("1"));
			if (adSwitch.equalsIgnoreCase("1")) {
				removeAdView.setVisibility(VISIBLE);
				adButtonVisible = true;
			}
		}

	}

	/**
	 * 查询积分失败后的提示信息
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
		// arg1 6 tells MoreHandler to show the network notice, with the error text in obj.
		Message msg = new Message();
		msg.obj = error;
		msg.arg1 = 6;
		handler.sendMessage(msg);
	}

	private View popBackground;
	private View aboutView;
	private View settingView;
	private View removeAdView;
	private View toFriends;
	private View goodAppView;

	@Override
	public void onClick(View view) {
		// Each case matches one of the six rows wired in the constructor.
		switch (view.getId()) {
		case R.id.popBackground:
			context.startActivity(new Intent(context, MainActivity.class));
			break;
		case R.id.about:
			context.startActivity(new Intent(context, AboutActivity.class));
			break;
		case R.id.setting:
			context.startActivity(new Intent(context, MostActivity.class));
			break;
		case R.id.tofriends:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intent.putExtra(
						Intent.EXTRA_TEXT,
						"Hi,分享个好的软件给你.《语音解锁》--说话就能解锁屏幕，"
								+ "太帅了。说出苍井空、灰太狼之类的语音密码就能解锁！"
								+ "下载地址：https://play.google.com/store/apps/details?id=com.daldania.voice.clock.google&feature=search_result#?t=W251bGwsMSwyLDEsImNvbS5oYW53ZWkudm9pY2UuY2xvY2suZ29vZ2xlIl0.");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(Intent.createChooser(intent, "分享有时也是一种快乐"));
			break;
		case R.id.removeAD:
			// If ads are not yet removed, this asks for the balance with this view as notifier,
			// which starts the dialog flow; otherwise it only repeats the thank-you toast.
			if (!adRemoved) {
				AppConnect.getInstance(context).getPoints(this);
			} else {
				CommonUtils.showToast("推送广告已永久关闭！感谢您的支持！", context);
			}
			break;
		case R.id.goodapp:
				Uri uri = Uri
						.parse("https://market.android.com/details?id=com.daldania.voice.clock");
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(marketIntent);
			break;
		}
	}

	
}
