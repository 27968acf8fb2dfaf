/*
 * Drives the app's two preference screens, MainActivity and MostActivity, under Robolectric as a
 * user would. The tests click preferences, pick list entries through their dialogs and press
 * dialog buttons. They then check the summaries shown, the values stored in the default shared
 * preferences, and the services and activities the screens start. The helpers choose and click
 * both act on a dialog and then idle the main looper, so work the click posted has run before any
 * assertion reads state. Each test builds its own activity, and prefs reads the same file the
 * screens write.
 */
package com.daldania.voice.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * PreferenceManager's default preferences are stored under the package name plus
	 * "_preferences" in private mode, so this handle sees exactly what the preference screens
	 * store.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.daldania.voice.clock_preferences", 0);

	/**
	 * Throws NullPointerException when no preference has the key or its summary is unset, so a
	 * renamed key fails here rather than at the assertion.
	 */
	private static String summary(PreferenceActivity activity, String key) {
		return activity.findPreference(key).getSummary().toString();
	}

	@Test
	public void lockSettingsShowAndUpdateTheirSummariesAndToggleTheService() {
		// Seeded before the activity is built so the locklist summary is formed from this stored
		// value at startup; the other two keys are left unset and show their defaults.
		prefs.edit().putString("locklist", "30").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("连续语音验证失败  2 次后开启密码解锁", summary(activity, "whenshownumbersecret"));
		assertEquals("连续语音解锁失败 10次后自动解锁", summary(activity, "nosecretlist"));
		assertEquals("屏幕关闭30秒内点亮屏幕直接解锁", summary(activity, "locklist"));

		// The third argument is an entry index, not a stored value: index 0 of
		// whenshownumbersecret is the off choice, and index 4 of locklist is the five-minute one.
		choose(activity, "whenshownumbersecret", 0);
		assertEquals("未开启密码解锁功能", summary(activity, "whenshownumbersecret"));
		choose(activity, "locklist", 0);
		assertEquals("屏幕关闭后直接进入锁屏界面", summary(activity, "locklist"));
		choose(activity, "locklist", 4);
		assertEquals("屏幕关闭5分钟内点亮屏幕直接解锁", summary(activity, "locklist"));

		// isSoft is clicked twice: the first toggle is expected to stop VoiceService and the
		// second to start it again. Robolectric only records these as queued intents, which the
		// shadow pops in order.
		activity.findPreference("isSoft").performClick(activity.getPreferenceScreen());
		assertEquals(VoiceService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		activity.findPreference("isSoft").performClick(activity.getPreferenceScreen());
		assertEquals(VoiceService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void entriesOpenTheirScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] titles = { "设置数字密码", "自定义背景", "节日提醒", "关于" };
		Class<?>[] screens = { SetNumSecretAcitivy.class, SelfHeadActivity.class,
				FestivalActivity.class, AboutMainActivity.class };
		for (int i = 0; i < titles.length; i++) {
			// Entries are fetched by position, so these four are expected at indices 8 to 11 of
			// the root screen; adding or moving a preference above them breaks the title checks.
			Preference entry = activity.getPreferenceScreen().getPreference(8 + i);
			assertEquals(titles[i], entry.getTitle());
			// Each click records one started intent, and getNextStartedActivity removes it, so
			// every pass of the loop sees only its own screen.
			entry.performClick(activity.getPreferenceScreen());
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void shakeDialogWarnsAtTheEndsAndSavesOnlyOnOk() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SeekBarPreference shake = (SeekBarPreference) activity.findPreference("setShakeNum");
		// getDialog returns null until the click shows the dialog, so the views can only be looked
		// up after this.
		shake.performClick(activity.getPreferenceScreen());
		SeekBar seek = (SeekBar) shake.getDialog().findViewById(R.id.seek);
		TextView warning = (TextView) shake.getDialog().findViewById(R.id.text);
		// 50 is the position the bar takes with nothing stored.
		assertEquals(50, seek.getProgress());
		// The warning text is expected to follow the bar as it moves: a too-sensitive warning at
		// 90, a too-low one at 10, and nothing at 30.
		seek.setProgress(90);
		assertTrue(warning.getText().toString().startsWith("亲，是不是太灵敏了"));
		seek.setProgress(10);
		assertTrue(warning.getText().toString().startsWith("亲，灵敏度有点低了"));
		seek.setProgress(30);
		assertEquals("", warning.getText().toString());
		// Cancel must not write the key at all, which contains checks more strictly than reading a
		// value would.
		click(shake.getDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prefs.contains("setShakeNum"));

		// Reopening shows a fresh dialog, so the seek bar is looked up again rather than reused.
		// 30 differs from both the starting 50 and getInt's fallback of 0, so the assertion shows
		// the OK press saved it.
		shake.performClick(activity.getPreferenceScreen());
		((SeekBar) shake.getDialog().findViewById(R.id.seek)).setProgress(30);
		click(shake.getDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(30, prefs.getInt("setShakeNum", 0));
	}

	// Picks an entry of a list setting in its dialog, as a user does.
	private static void choose(PreferenceActivity activity, String key, int entry) {
		ListPreference list = (ListPreference) activity.findPreference(key);
		list.performClick(activity.getPreferenceScreen());
		// The shadow's clickOnItem fires the list's item listener with that index, as a tap on the
		// row would.
		shadowOf((AlertDialog) list.getDialog()).clickOnItem(entry);
		// The dialog closes itself from its window's queue, which Robolectric leaves to the test.
		list.getDialog().dismiss();
		// Runs the work the click and dismiss posted to the main looper before the caller reads
		// the summary.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(android.app.Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void styleSettingsShowTheirNamesAndRefuseGoogleWithoutARecognizer() {
		MostActivity activity = Robolectric.buildActivity(MostActivity.class).setup().get();
		// Nothing is seeded here, so these summaries show MostActivity's defaults.
		assertEquals("锁屏界面字体大小为:大", summary(activity, "textsize"));
		assertEquals("锁屏界面字体颜色为:黑色", summary(activity, "textcolor"));
		assertEquals("锁屏界面日期显示方式:显示日期和农历", summary(activity, "showdata"));

		choose(activity, "textsize", 6);
		assertEquals("锁屏界面字体大小为:最大", summary(activity, "textsize"));
		choose(activity, "textcolor", 7);
		assertEquals("锁屏界面字体颜色为:实木色", summary(activity, "textcolor"));
		choose(activity, "showdata", 3);
		assertEquals("锁屏界面日期显示方式:都不显示", summary(activity, "showdata"));

		CheckBoxPreference speakType = (CheckBoxPreference) activity.findPreference("speakType");
		// The first click turns the option off and stores false. The second click, turning it back
		// on, is expected to be refused: no speech recognizer is registered in this test, so the
		// box stays unchecked and a dialog offers help instead.
		speakType.performClick(activity.getPreferenceScreen());
		assertFalse(prefs.getBoolean("speakType", true));
		speakType.performClick(activity.getPreferenceScreen());
		assertFalse(speakType.isChecked());
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(HelpActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Robolectric records started activities without launching them, so HelpActivity is built
		// on its own to check that its ad_tx view is visible.
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertTrue(help.findViewById(R.id.ad_tx).isShown());
	}
}
