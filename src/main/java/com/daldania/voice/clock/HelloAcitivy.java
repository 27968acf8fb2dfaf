/*
 * Shows a lock screen with the time, date, lunar date, festival and next-two-days schedule, and
 * dismisses it by fling, shake, voice password or digit password. Flings and shakes both go to
 * onUnlockFailed. It counts attempts against voiceFailLimit and totalFailLimit and then picks
 * voice recognition, the digit input or a direct finish. onCreate starts a tick thread that
 * reports through uiHandler, and handleMessage (the callback of handler) restyles the views from
 * the fields. onResume registers the accelerometer and may start voice recognition at once,
 * onPause unregisters it, and onStop resets the attempt count.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.format.DateFormat;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HelloAcitivy extends BaseActivity implements
		SensorEventListener, Handler.Callback, GestureDetector.OnGestureListener, RecognizerDialogListener {

	private RelativeLayout rootLayout; // 锁屏界面的总布局

	// 底部布局元素
	TextView timeView;
	TextView dateView;
	private TextView lunarDateView;
	private TextView ampmView;
	private TextView festivalView; // 节日
	private LinearLayout tomorrowLayout; // 明天布局
	private LinearLayout nextTomorrowLayout; // 后天布局
	private TextView tomorrowView; // 明天日程
	private TextView nextTomorrowView; // 后天日程
	LinearLayout bottomLayout;

	private SensorManager sensorManager; // 感应器管理器
	private Sensor accelerometer; // 加速度传感器

	private GestureDetector gestureDetector; // 滑动手势
	private RecognizerDialog recognizerDialog; // 讯飞语音的操作图层

	// 布局的属性
	int screenHeight;
	int screenWidth;
	int moveDx = 6; // x坐标移动的步长
	int moveDy = 9; // y坐标移动的步长

	// 数字密码输入框
	EditText secretInput;

	/**
	 * Passed to TickRunnable in onCreate, so the clock thread reaches the main thread through this
	 * handler.
	 */
	private Handler uiHandler = new ClockTickHandler(this);

	/**
	 * Raised by each fling, shake, immediate voice start on resume or voice error, and set back to
	 * 0 in onStop; compared first with voiceFailLimit, then with totalFailLimit.
	 */
	private int unlockAttemptCount;

	SharedPreferences preferences;

	Thread moveThread;
	Handler handler;
	/**
	 * Set to true alongside finish() on the unlock paths of this class.
	 */
	boolean unlocked;

	/**
	 * Time and acceleration of the last accepted sample, used by onSensorChanged to measure how
	 * sharply acceleration changed.
	 */
	private long lastSensorTime;
	private float lastAccelX;
	private float lastAccelY;
	private float lastAccelZ;
	/**
	 * Set in onCreate as 100 minus setShakeNum; the default 50 gives 50, so a shake must exceed 50
	 * * 40 = 2000 in onSensorChanged.
	 */
	private int shakeThreshold;

	String festivalText, tomorrowText, nextTomorrowText, lunarDateText; // 节日、明天、后天日程

	/**
	 * Indexes into the size and color tables in handleMessage.
	 */
	int fontSizeIndex;
	int colorIndex;
	/**
	 * Picks which date lines handleMessage shows, from 0 to 3.
	 */
	int bottomDisplayMode;

	String timeText = "00:00";

	Handler displayHandler = new ShowViewHandler(this);

	boolean slideUnlockEnabled;
	boolean statusBarAllowed;
	boolean randomPosition;
	boolean isVisible = true;

	boolean digitUnlockEnabled;

	String digitSecret;

	boolean voiceUnlockEnabled;

	/**
	 * Attempts numbered up to voiceFailLimit try voice first, those up to totalFailLimit use the
	 * digit input or slide, and any later attempt dismisses directly.
	 */
	int voiceFailLimit;
	int totalFailLimit;
	String voiceSecret;
	/**
	 * Read before any voice attempt; nothing in this class refreshes it.
	 */
	boolean networkAvailable;

	/**
	 * Decoded into the root background by handleMessage only when it is non-empty.
	 */
	String backgroundPath;

	/**
	 * The counter goes up before any check, so the first gesture is attempt 1. With voiceFailLimit
	 * 2 and totalFailLimit 10, attempts 1 and 2 go to voice if it is enabled, 3 to 10 go to the
	 * digit input or a slide finish, and 11 onward finish directly.
	 */
	private void onUnlockFailed() {
		unlockAttemptCount++;
		System.out.println("count--" + unlockAttemptCount
				+ "voiceFailCount" + voiceFailLimit + "TTTT" + totalFailLimit);

		if (unlockAttemptCount <= voiceFailLimit) {
			// 语音密码
			if (voiceUnlockEnabled) {
				// 判断是否有网络
				if (!networkAvailable) {
					CommonUtils.showToast("当前网络不可用，略去语音解锁",
							HelloAcitivy.this);

					if (digitUnlockEnabled) {
						showSecretInput();
					} else {
						CommonUtils.showQuickToast("未设置数字密码，直接解锁",
								HelloAcitivy.this);
						finish();
						unlocked = true;
					}
					return;
				}
				// 无语音密码
				if (voiceSecret == null) {
					CommonUtils.showQuickToast("未设置语音密码，请设置", HelloAcitivy.this);

					if (digitUnlockEnabled)
						showSecretInput();
					else if (slideUnlockEnabled) {
						finish();
						unlocked = true;
					}
					return;
				}
				startVoiceRecognition();
			}

			else if (digitUnlockEnabled)
				showSecretInput();
			else if (slideUnlockEnabled) {
				finish();
				unlocked = true;
			}

		} else if (unlockAttemptCount <= totalFailLimit) {

			if (digitUnlockEnabled) {
				showSecretInput();
			} else if (slideUnlockEnabled) {
				finish();
				unlocked = true;
			}

		} else // >limit auto exit
		{
			finish();
			unlocked = true;
		}
	}

	// 移动底部布局，碰到屏幕边缘时反向
	static void bounceBottomLayout(HelloAcitivy activity) {
		int left = activity.bottomLayout.getLeft();
		int top = activity.bottomLayout.getTop();
		int right = activity.bottomLayout.getRight();
		int bottom = activity.bottomLayout.getBottom();
		if (activity.moveDx + right > activity.screenWidth || activity.moveDx + left < 0) {
			System.out.println("WHYX" + (activity.moveDx + right > activity.screenWidth)
					+ "    WHY    " + (activity.moveDx + left < 0));
			activity.moveDx = -activity.moveDx;
		}
		if (activity.moveDy + bottom > activity.screenHeight - 50 || activity.moveDy + top < 0) {
			activity.moveDy = -activity.moveDy;
			System.out.println("WHYY" + (activity.moveDy + bottom > activity.screenHeight - 60)
					+ "    WHY    " + (activity.moveDy + top < 0));
		}
		// layout() places the view directly without changing its LayoutParams, so the next layout
		// pass of the parent can put it back.
		activity.bottomLayout.layout(activity.moveDx + left, activity.moveDy + top,
				activity.moveDx + right, activity.moveDy + bottom);
	}

	// 讯飞语音的识别对话框，主界面设置语音密码时也用它
	static RecognizerDialog showRecognizerDialog(Context context,
			RecognizerDialogListener listener, String title) {
		// A new dialog is built and shown on every call, wired so results reach listener.onResults
		// and errors reach listener.onEnd; the caller keeps the return value to dismiss it later.
		RecognizerDialog recognizerDialog = new RecognizerDialog(context, "appid="
				+ "YOUR_APP_ID");
		recognizerDialog.setListener(listener);
		recognizerDialog.setTitle(title);
		recognizerDialog.showErrorView(false, true);
		recognizerDialog.setEngine("sms",
				"asr_ptt=0,aue=speex,ssm=1", null);
		recognizerDialog.setSampleRate(SpeechConfig.RATE.rate16k);
		recognizerDialog.show();
		return recognizerDialog;
	}

	/**
	 * True only when a ConnectivityManager exists and its active network is present and reports
	 * available; getActiveNetworkInfo is queried twice, so both calls must see a network.
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager != null
				&& connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable();

	}

	/**
	 * With no digit password set, the lock screen closes at once. Otherwise R.id.layout is
	 * revealed and R.id.inputsecret is focused. A null secretInput marks the first call, so the
	 * PasswordTextWatcher is attached only once even though every later failed attempt calls this
	 * again.
	 */
	final void showSecretInput() {
		if (digitSecret == null) {
			CommonUtils.showToast("未设置数字密码直接解锁", HelloAcitivy.this);

			finish();
			unlocked = true;
		} else {
			// 显示密码编辑框，密码监听只加一次
			boolean firstShow = secretInput == null;
			secretInput = (EditText) findViewById(R.id.inputsecret);
			findViewById(R.id.layout).setVisibility(View.VISIBLE);
			secretInput.setFocusable(true);
			secretInput.setFocusableInTouchMode(true);
			secretInput.requestFocus();
			// Force showing virtual keyboard
			secretInput.postDelayed(new ShowKeyboardTask(this), 599);
			if (firstShow)
				secretInput.addTextChangedListener(new PasswordTextWatcher(this));
		}
	}

	/**
	 * The speakType setting (default true) selects the platform speech recognizer, launched with
	 * request code 1234 and answered in onActivityResult. With false it selects the
	 * RecognizerDialog with this activity as listener, answered in onResults and onEnd.
	 */
	final void startVoiceRecognition() {
		boolean isGoogle = preferences.getBoolean("speakType", true);
		if (!isGoogle) {
			recognizerDialog = showRecognizerDialog(this, this, "说出当前密码");
		} else {
			try {
				Intent intent = new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "说出此时语音密码");
				intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
						"com.daldania.voice.clock");
				startActivityForResult(intent, 1234);
			} catch (Exception e) {
				e.printStackTrace();
				finish();
				CommonUtils.showToast(
						"未找到语音设备。你是否已经安装了谷歌语音搜索软件？或者改用讯飞语音解锁方式",
						HelloAcitivy.this);
			}
		}
	}

	/**
	 * Every touch goes to gestureDetector before normal dispatch, so onFling sees swipes over any
	 * child view; the detector's return value is ignored.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 滑动手势监听
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Applies the background image, the text color, the font sizes, the festival and schedule
	 * texts, and the set of date lines chosen by bottomDisplayMode. Returning false lets the
	 * Handler's own handleMessage run as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if(backgroundPath!=null&&backgroundPath.length()>0)
		rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				BitmapFactory.decodeFile(backgroundPath)));
		
		// colorIndex values 0 to 7 select fixed hex colors for the time, date and schedule views;
		// festivalView keeps the red set in onCreate.
		String color = "";
		switch (colorIndex) {
		case 0:
			color = "#000000";
			break;
		case 1:
			color = "#FFFFFF";
			break;
		case 2:
			color = "#FF0000";
			break;
		case 3:
			color = "#0000FF";
			break;
		case 4:
			color = "#7CFC00";
			break;
		case 5:
			color = "#FF4500";
			break;
		case 6:
			color = "#4169E1";
			break;
		case 7:
			color = "#DEB887";
			break;
		default:
			break;
		}
		lunarDateView.setTextColor(Color.parseColor(color));
		timeView.setTextColor(Color.parseColor(color));
		dateView.setTextColor(Color.parseColor(color));
		tomorrowView.setTextColor(Color.parseColor(color));
		nextTomorrowView.setTextColor(Color.parseColor(color));
		float timeFontSize;
		float dateFontSize;
		// Sizes are in sp, the default unit of setTextSize. Index 2 gives 40 for the time and 18
		// for both date lines, and unknown indexes get the index 3 pair of 50 and 20.
		switch (fontSizeIndex) {
		case 0:// 特小
			timeFontSize = 20;
			dateFontSize = 10;
			break;
		case 1: // 小
			timeFontSize = 30;
			dateFontSize = 13;
			break;
		case 2: // 中
			timeFontSize = 40;
			dateFontSize = 18;
			break;
		case 3: // 大
			timeFontSize = 50;
			dateFontSize = 20;
			break;
		case 4: // 超大
			timeFontSize = 60;
			dateFontSize = 25;
			break;
		case 5: // 超超大
			timeFontSize = 70;
			dateFontSize = 30;
			break;
		case 6: // 最大
			timeFontSize = 90;
			dateFontSize = 30;
			break;
		default:
			timeFontSize = 50;
			dateFontSize = 20;
			break;
		}
		timeView.setTextSize(timeFontSize);
		dateView.setTextSize(dateFontSize);
		lunarDateView.setTextSize(dateFontSize);
		// Empty festival text hides the view. The schedule rows are only made visible here, never
		// hidden, so without text they keep the visibility from the layout.
		if (festivalText != null && festivalText.length() > 0) {
			festivalView.setText(festivalText);
		} else {
			festivalView.setVisibility(View.GONE);
		}
		System.out.println("QQQQQQQQ" + tomorrowText);
		System.out.println("QQQQQQQQWWWWW" + nextTomorrowText);
		if (tomorrowText != null && tomorrowText.length() > 0) {
			tomorrowLayout.setVisibility(View.VISIBLE);
			tomorrowView.setText(tomorrowText);
		}
		if (nextTomorrowText != null && nextTomorrowText.length() > 0) {
			nextTomorrowLayout.setVisibility(View.VISIBLE);
			nextTomorrowView.setText(nextTomorrowText);
		}

		// Mode 0 shows the solar date with weekday, 1 the lunar date only, 2 both and 3 neither;
		// views set GONE here are never made visible again by another mode.
		switch (bottomDisplayMode) {
		case 0:
			lunarDateView.setVisibility(View.GONE);
			dateView.setText(CommonUtils.formatDate(System.currentTimeMillis())
					+ "," + CommonUtils.getWeekdayName());

			break;
		case 1:
			lunarDateView.setText(lunarDateText);

			dateView.setVisibility(View.GONE);
			break;
		case 2:
			lunarDateView.setText(lunarDateText);
			dateView.setText(CommonUtils.formatDate(System.currentTimeMillis())
					+ "," + CommonUtils.getWeekdayName());
			break;
		case 3:
			lunarDateView.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		return false;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Handles request 1234 from startVoiceRecognition: if any candidate string equals voiceSecret
	 * exactly (case-sensitive), the screen unlocks. A cancelled result, or a miss, does not count
	 * as an attempt.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			for (int i = 0; i < matches.size(); i++) {
				// 判断与语音密码相同(有同音字、谐音字兼容问题）
				if (matches.get(i).equals(voiceSecret)) {
					finish();
					unlocked = true;
					return;

				}

			}
			
			CommonUtils.showToast("语音密码错误，查证后再试", HelloAcitivy.this);

		}

	}

	/**
	 * On API levels up to Ice Cream Sandwich the window type is set to keyguard before super
	 * attaches the window.
	 */
	@Override
	public void onAttachedToWindow() {
		if (CommonUtils.getSdkVersion() <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
		}
		super.onAttachedToWindow();
	}

	/** Called when the activity is first created. */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views must be looked up after setContentView, and gestureDetector must exist before
		// the first touch reaches dispatchTouchEvent.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hello);

		handler = new Handler(this);

		preferences = getSharedPreferences("com.daldania.voice.clock_preferences",
				MODE_PRIVATE);

		timeView = (TextView) findViewById(R.id.bottomtime);// 底部时间
		dateView = (TextView) findViewById(R.id.bottomdata); // 底部日期
		lunarDateView = (TextView) findViewById(R.id.bottomyinglidata);
		festivalView = (TextView) findViewById(R.id.festival);
		festivalView.setTextColor(Color.RED);

		rootLayout = (RelativeLayout) findViewById(R.id.relativelayout);

		bottomLayout = (LinearLayout) findViewById(R.id.bottomlayout);

		tomorrowLayout = (LinearLayout) findViewById(R.id.tomorrowlayout);
		nextTomorrowLayout = (LinearLayout) findViewById(R.id.nextTommorrowlayout);

		tomorrowView = (TextView) findViewById(R.id.tommorrow);
		nextTomorrowView = (TextView) findViewById(R.id.nexttommorrow);

		gestureDetector = new GestureDetector(this);

		// 设置摇晃灵敏度
		int shakeNum = preferences.getInt("setShakeNum", 50);
		// The scale is inverted: a larger setShakeNum gives a smaller threshold, so a lighter
		// shake counts.
		shakeThreshold = 100 - shakeNum;

		// 创建一个线程刷新时间
		new Thread(new TickRunnable(this, uiHandler))
				.start();

		// Load preferences in a separate thread
		new Thread(new LoadPrefsRunnable(this)).start();

		System.out.println("HelloAcitivy++++++++onCreate");

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		System.out.println("HelloAcitivy++++++++onDestroy");
	}

	/**
	 * Called by the RecognizerDialog when a session ends. An error counts as a failed attempt and
	 * opens a dialog that offers a retry or the digit password through the two listeners. A clean
	 * end does nothing here because onResults handles the match.
	 */
	@Override
	public void onEnd(SpeechError error) {
		if (error != null) {
			String err = error.getErrorDesc();
			unlockAttemptCount++;
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(err);
			dialog.setTitle("提示");
			dialog.setPositiveButton("再试一次", new SecondaryClickListener(this));
			dialog.setNegativeButton("启用密码解锁", new ProceedClickListener(this));
			dialog.create().show();
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// Only horizontal travel counts: touching down at x=40 and lifting at x=260 gives 220 >
		// 150 and triggers an attempt.
		if (Math.abs((e1.getX() - e2.getX())) > 150) {
			onUnlockFailed();
		}
		return false;
	}

	/**
	 * Because super is never called, Back is not tracked and so does not finish the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 不交给默认处理，屏蔽按键
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	protected void onPause() {
		super.onPause();

		boolean isShake = preferences.getBoolean("shakeSecret", true);

		// sensorManager is only created in onResume when shaking is on, so the null check covers
		// resumes with shaking off.
		if (isShake && sensorManager != null) {

			sensorManager.unregisterListener(this, accelerometer);

		}
		System.out.println("HelloAcitivy++++++++onPause");
	}

	@Override
	public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
		// All fragments are joined and compared case-insensitively with voiceSecret. A match
		// dismisses and releases the dialog before finish, and a mismatch only shows a toast
		// without counting an attempt. isLast is not checked, so each batch is compared on its
		// own.
		StringBuilder voiceNum = new StringBuilder();
		for (RecognizerResult recognizerResult : results) {
			voiceNum.append(recognizerResult.text);
			System.out.println("AAAAAAAAAAAAAA++++" + recognizerResult.text);
		}
		System.out.println("VoiceNum++++++" + voiceNum + "voiceSecret++++++"
				+ voiceSecret);
		if (voiceNum.toString().equalsIgnoreCase(voiceSecret)) {

			recognizerDialog.dismiss();
			recognizerDialog.destory();

			finish();

		} else {
			CommonUtils.showToast("语音密码错误，查证后再试", HelloAcitivy.this);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		boolean isShake = preferences.getBoolean("shakeSecret", true);
		if (isShake) {
			// Registers at game rate when shaking is enabled; a false return means the device
			// offers no such sensor, which a toast reports.
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

			boolean registered = sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
			if (!registered) {
				CommonUtils.showToast("对不起 你当前手机不支持摇晃功能",
						HelloAcitivy.this);
			}

		}
		// The time follows the system 12- or 24-hour setting each time the screen resumes, before
		// the tick thread takes over.
		timeView.setText((DateFormat.is24HourFormat(this) ? new SimpleDateFormat(
				"HH:mm") : new SimpleDateFormat("hh:mm")).format(new Date(
				System.currentTimeMillis())));
		dateView.setText(CommonUtils.formatDate(System.currentTimeMillis())
				+ "," + CommonUtils.getWeekdayName());

		// In 12-hour mode ampmView shows morning or afternoon from the current Calendar.
		if (!DateFormat.is24HourFormat(this)) {
			ampmView = (TextView) findViewById(R.id.bottomampm);
			ampmView.setVisibility(View.VISIBLE);
			ampmView.setText(Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "上午"
							: "下午");
		}

		// Check whether to show voice secret
		boolean directVoice = preferences.getBoolean("isdirVoice", false);
		// With isdirVoice set, voice recognition starts on resume without any gesture and counts
		// as an attempt, following the same voice checks as onUnlockFailed.
		if (directVoice && voiceUnlockEnabled) {
			unlockAttemptCount++;
			if (unlockAttemptCount <= voiceFailLimit) {
				// 语音密码
				if (voiceUnlockEnabled) {
					// 判断是否有网络

					if (!networkAvailable) {
						CommonUtils.showToast("当前网络不可用，略去语音解锁",
								HelloAcitivy.this);

						if (digitUnlockEnabled)
							showSecretInput();
						else if (slideUnlockEnabled) {
							finish();
							unlocked = true;
						}

						return;
					}
					// 无语音密码
					if (voiceSecret == null) {
						CommonUtils.showQuickToast("未设置语音密码，请设置",
								HelloAcitivy.this);

						if (digitUnlockEnabled)
							showSecretInput();
						else if (slideUnlockEnabled) {
							finish();
							unlocked = true;
						}

						return;
					}
					startVoiceRecognition();

				}

			}
		}

		// Select random layout
		if (randomPosition) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// Draws 0 to 5; the odd values 1, 3 and 5 center the layout, so it is centered about
			// half the time and otherwise keeps default gravity.
			int upDown = (int) (Math.random() * 6);
			if (upDown % 2 == 1) {
				layoutParams.gravity = Gravity.CENTER;
			}

			bottomLayout.setLayoutParams(layoutParams);
			bottomLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.shape_bg));
		}

		System.out.println("HelloAcitivy++++++++onResume");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	/**
	 * 感应器变化
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Samples are taken at most every 100 ms. Speed is the length of the change in
		// acceleration divided by the elapsed ms, times 10000. With threshold 50 the limit is
		// 2000: a change of (15, 20, 0) over 100 ms has length 25 and gives 2500, which counts as
		// an attempt. The first sample divides by the time since 0, so it gives almost nothing.
		long curTime = System.currentTimeMillis();
		// only allow one update every 100ms.
		long diffTime = (curTime - lastSensorTime);
		if (diffTime >= 100) {
			lastSensorTime = curTime;

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			float diffx = x - lastAccelX;
			float diffy = y - lastAccelY;
			float diffz = z - lastAccelZ;

			lastAccelX = x;
			lastAccelY = y;
			lastAccelZ = z;

			float speed = FloatMath
					.sqrt(diffx * diffx + diffy * diffy + diffz * diffz)
					/ diffTime * 10000;

			// check to see if the shake is > the threshold
			if (speed > shakeThreshold * 40) {
				// Shook -> try to unlock
				onUnlockFailed();
			}
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onStop() {

		System.out.println("HelloAcitivy++++++++onStop");
		super.onStop();

		// Each new showing of the lock screen therefore starts again at the voice tier.
		unlockAttemptCount = 0;

		// Mark invisible
		isVisible = false;

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		// Unless statusBarAllowed is set, each focus change collapses the notification shade by
		// calling collapse on StatusBarManager through reflection; if that call fails, the
		// exception is only printed.
		if (!statusBarAllowed) {

			try {
				Object statusBarService = getSystemService("statusbar");
				Class.forName("android.app.StatusBarManager")
						.getMethod("collapse").invoke(statusBarService);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
