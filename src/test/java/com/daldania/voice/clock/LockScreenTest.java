/*
 * Drives the lock screen activity and VoiceService under Robolectric; each test first writes
 * preferences into the same file the app reads. The activity loads its settings on its own thread
 * and moves the clock through posted messages, so open and the movement test poll: they sleep,
 * then idle the main looper so that queued messages run. stopThreads pauses and stops the activity
 * after each test so it does not stay resumed.
 */
package com.daldania.voice.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<HelloAcitivy> controller;

	/**
	 * Only Booleans and Strings are handled; any other value is cast to String and would throw
	 * ClassCastException.
	 */
	private void put(String key, Object value) {
		android.content.SharedPreferences.Editor editor = app.getSharedPreferences(
				"com.daldania.voice.clock_preferences", 0).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	// Opens the lock screen and waits for the settings its own thread loads.
	private HelloAcitivy open() throws InterruptedException {
		controller = Robolectric.buildActivity(HelloAcitivy.class).setup();
		HelloAcitivy activity = controller.get();
		float initialSize = activity.timeView.getTextSize();
		// A change in text size is taken as the sign that the loaded settings were applied; 250
		// tries of 20 ms cap the wait at about 5 seconds.
		for (int i = 0; i < 250 && activity.timeView.getTextSize() == initialSize; i++) {
			Thread.sleep(20);
			// Sleeping lets the loader thread run, and idling then runs whatever it posted to the
			// main looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@After
	public void stopThreads() {
		if (controller != null) {
			controller.pause().stop();
		}
	}

	private static void swipe(HelloAcitivy activity) {
		// A left-to-right fling from x 10 to x 220 at the same y over 100 ms, with an x velocity
		// of 900.
		activity.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 220, 300, 0), 900, 0);
	}

	private static String key(int daysFromToday) {
		Calendar cal = Calendar.getInstance();
		// Builds keys the same way DateUtils does, so the entries land on today, tomorrow and the
		// day after whenever the test runs.
		cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
		return DateUtils.formatMonthDay(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void showsTimeDatesAndFestivalsInTheChosenStyle() throws Exception {
		put("textcolor", "2");
		put("textsize", "4");
		put("myfestival", key(0) + "生日&" + key(1) + "开会&" + key(2) + "聚餐");
		HelloAcitivy activity = open();

		assertEquals(60f, activity.timeView.getTextSize(), 0.1f);
		assertEquals(Color.RED, activity.timeView.getCurrentTextColor());
		assertTrue(activity.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
		// The expected date text is built with the app's own helpers, so only the joining comma is
		// checked independently.
		assertEquals(CommonUtils.formatDate(System.currentTimeMillis()) + "," + CommonUtils.getWeekdayName(),
				activity.dateView.getText().toString());
		assertTrue(text(activity, R.id.bottomyinglidata).startsWith("农历"));
		assertEquals("生日", text(activity, R.id.festival));
		assertEquals("开会", text(activity, R.id.tommorrow));
		assertTrue(activity.findViewById(R.id.nextTommorrowlayout).isShown());
		assertEquals("聚餐", text(activity, R.id.nexttommorrow));
	}

	@Test
	public void clockMovesAcrossTheScreen() throws Exception {
		HelloAcitivy activity = open();
		int left = activity.bottomLayout.getLeft();
		int top = activity.bottomLayout.getTop();
		// Up to 50 tries of 20 ms, about one second, for the 60 ms move messages to change the
		// position.
		for (int i = 0; i < 50 && activity.bottomLayout.getTop() == top; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Both coordinates must change, so movement along a single axis fails the test.
		assertTrue(activity.bottomLayout.getLeft() != left && activity.bottomLayout.getTop() != top);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void swipeAsksForTheDigitPassword() throws Exception {
		put("numbersecret", "1234");
		HelloAcitivy activity = open();
		swipe(activity);
		// A stored digit password makes the swipe bring up the digit entry layout.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());

		activity.secretInput.setText("0000");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.secretInput.setText("1234");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void swipeChecksTheSpokenPasswordWithGoogle() throws Exception {
		put("voiceSecret", true);
		put("secret", "芝麻开门");
		HelloAcitivy activity = open();
		swipe(activity);
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());

		// receiveResult feeds onActivityResult the way the recognizer would; a wrong phrase only
		// produces a toast.
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result("芝麻关门"));
		assertEquals("语音密码错误，查证后再试", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Any of the returned phrases may match; here the second one does.
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result("开门", "芝麻开门"));
		assertTrue(activity.isFinishing());
	}

	private static Intent result(String... heard) {
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList(heard)));
	}

	@Test
	public void shakeUnlocksDirectlyWithoutOtherMethods() throws Exception {
		// With numSecret off, the shake unlock applies; the accelerometer is added to the sensor
		// manager before open so that it exists when the activity starts.
		put("numSecret", false);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		HelloAcitivy activity = open();

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 0, 9 }).build());
		// The first reading, close to gravity alone, must not finish the activity; the pause
		// spaces it apart from the stronger second reading.
		Thread.sleep(120);
		assertFalse(activity.isFinishing());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 40, 0, 9 }).build());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serviceLocksAfterScreenOffUnlessTheScreenComesBackOrACallComes() {
		// A delay of 30, which the assertions below treat as more than 25 seconds after
		// screen-off.
		put("locklist", "30");
		ServiceController<VoiceService> service = Robolectric.buildService(VoiceService.class).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		// Broadcasts are queued, and idling the main looper delivers them to the registered
		// receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(HelloAcitivy.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 25000);

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Screen-off and phone-state together leave no alarm, because the phone-state receiver
		// cancels what screen-off has just scheduled.
		app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		service.destroy();
		// destroy must unregister the receivers, so none is left for screen-off.
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
	}
}
