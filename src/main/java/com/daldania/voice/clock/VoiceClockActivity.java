/*
 * Collects a spoken phrase and offers it as the new password. onCreate fills the looping pager and
 * may start VoiceService. The set button opens a dialog whose listeners lead to startRecognition,
 * and proceed sends the prompt either to the system recognizer or to RecognizerDialog, as
 * speakEnabled says. Both result paths end in showSecrets, where the user confirms a phrase or
 * chooses one.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.daldania.voice.clock.view.MoreView;
import com.daldania.voice.clock.view.SecretOptionView;
import com.daldania.voice.clock.view.SecretView;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

import java.util.ArrayList;

/**
 * 主界面：语音密码、解锁方式和更多三页，可循环滑动；在这里设置锁屏界面核对的语音密码
 */
public class VoiceClockActivity extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener, RecognizerDialogListener {

	/**
	 * Opened once in onCreate; secret is read from it again on every click rather than kept, so a
	 * password saved in the meantime is seen at once.
	 */
	SharedPreferences preferences;
	boolean speakEnabled; // true: 谷歌语音, false: 讯飞语音
	TextView secretText;
	ViewPager viewPager;
	/**
	 * Holds the raw pager position, which sits near START_PAGE rather than between 0 and 2; the
	 * view shown is this value modulo 3.
	 */
	int currentPage;

	/**
	 * Kept so that proceed can repeat the same request without being passed the prompt again.
	 */
	private String prompt; // 正在等待识别的提示语
	private RecognizerDialog recognizerDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		preferences = getSharedPreferences("com.daldania.voice.clock_preferences", MODE_PRIVATE);

		View secretView = new SecretView(this);
		secretText = (TextView) secretView.findViewById(R.id.secrettext);
		String secret = preferences.getString("secret", null);
		if (secret != null) {
			secretText.setText("(当前密码:" + secret + ")");
		}
		secretView.findViewById(R.id.setsecret).setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new LoopPagerAdapter(new View[] { secretView,
				new SecretOptionView(this), new MoreView(this) }));
		viewPager.setOnPageChangeListener(this);
		// Starting in the middle of the ring allows swiping either way at once; position 1500
		// modulo 3 is 0, which is the secret view.
		viewPager.setCurrentItem(LoopPagerAdapter.START_PAGE);
		findViewById(R.id.tab0).setOnClickListener(new PagerTabClickListener(this, 0));
		findViewById(R.id.tab1).setOnClickListener(new PagerTabClickListener(this, 1));
		findViewById(R.id.tab2).setOnClickListener(new PagerTabClickListener(this, 2));

		// 开启锁屏时启动服务，首次运行即可锁屏
		if (preferences.getBoolean("isSoft", true)) {
			startService(new Intent(this, VoiceService.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 个性设置里可能换了识别方式
		speakEnabled = preferences.getBoolean("speakType", true);
	}

	/** 设置语音密码按钮 */
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		// Because secret is read afresh here, a password saved since the last click switches the
		// dialog to the reset wording.
		if (preferences.getString("secret", null) == null) {
			builder.setMessage("您还没有设置语音密码，现在设置吗？");
			builder.setPositiveButton("设置", new NetworkCheckListener(this));
		} else {
			builder.setMessage("已经设置了语音密码，要重新设置吗？");
			builder.setPositiveButton("重新设置", new AskNewVoicePwdListener(this));
		}
		builder.setNegativeButton("取消", new NoopClickListener(this));
		builder.create().show();
	}

	final void startRecognition(String prompt) {
		this.prompt = prompt;
		proceed();
	}

	/** 用当前选定的识别方式说出等待中的提示语 */
	final void proceed() {
		if (!speakEnabled) {
			recognizerDialog = HelloAcitivy.showRecognizerDialog(this, this, prompt);
		} else if (getPackageManager().queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() == 0) {
			// No activity handles ACTION_RECOGNIZE_SPEECH, so rather than start an intent that
			// would throw, the user may switch engines, open help or cancel.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("当前设备未安装google语音搜索，可以改用讯飞语音，详情请查看帮助");
			builder.setPositiveButton("改用讯飞语音", new DisableSpeakListener(this));
			builder.setNeutralButton("查看帮助", new OpenHelpListener(this));
			builder.setNegativeButton("取消", new NoopClickListener(this));
			builder.create().show();
		} else {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			// onActivityResult matches this 1234, so both must change together.
			startActivityForResult(intent, 1234);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or unrelated results are ignored, and no dialog appears.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Every alternative the recognizer returned is offered; a single match goes straight
			// to confirmation.
			showSecrets(matches.toArray(new String[matches.size()]));
		}
	}

	// 讯飞语音的结果连成一句，与锁屏界面核对时相同
	@Override
	public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
		StringBuilder text = new StringBuilder();
		for (RecognizerResult result : results) {
			text.append(result.text);
		}
		recognizerDialog.dismiss();
		// A single joined string means showSecrets always takes its confirmation branch here.
		showSecrets(new String[] { text.toString() });
	}

	@Override
	public void onEnd(SpeechError error) {
		// A null error means recognition ended without one, so nothing is shown.
		if (error != null) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("提示");
			dialog.setMessage(error.getErrorDesc());
			dialog.setPositiveButton("再试一次", new ConfirmClickListener(this));
			dialog.setNegativeButton("取消", new NoopClickListener(this));
			dialog.create().show();
		}
	}

	// 多个识别结果时让用户选一个，只有一个时确认后设置完毕，关闭本界面
	private void showSecrets(String[] secrets) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Several phrases become list items handled by SecretChoiceListener; this branch attaches
		// no dismiss listener.
		if (secrets.length > 1) {
			builder.setTitle("请选择您说的语音密码");
			builder.setItems(secrets, new SecretChoiceListener(this, secrets));
			builder.create().show();
		} else {
			builder.setTitle("语音密码");
			builder.setMessage("将语音密码设置为: " + secrets[0]);
			builder.setPositiveButton("确定", new SingleSecretListener(this, secrets));
			AlertDialog dialog = builder.create();
			// Closing is tied to dismissal rather than to the OK button, so it runs however the
			// dialog goes away, including back or cancel.
			dialog.setOnDismissListener(new DismissFinishListener(this));
			dialog.show();
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
