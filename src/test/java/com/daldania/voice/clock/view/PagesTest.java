/*
 * Tests two pages of the VoiceClockActivity pager, the unlock options and the "more" page, and the
 * PopAdActivity screen. They run against the AppConnect class shown alongside, whose static
 * balance setPoints sets and whose spendPoints lowers it. AppConnect's replies are posted to the
 * main looper. For this reason tap and click idle the looper after every action, so a reply has
 * reached the page before anything is asserted. Started screens are checked by class name through
 * Robolectric's queue of started intents.
 */
package com.daldania.voice.clock.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import cn.waps.AppConnect;
import cn.waps.OffersWebView;

import com.daldania.voice.clock.AboutActivity;
import com.daldania.voice.clock.MainActivity;
import com.daldania.voice.clock.MostActivity;
import com.daldania.voice.clock.PopAdActivity;
import com.daldania.voice.clock.R;
import com.daldania.voice.clock.VoiceClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The unlock-options and more pages of the main screen, with the points and pay stand-ins.
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.daldania.voice.clock_preferences", 0);
	/**
	 * JUnit creates a new instance for every test method, so each test gets a freshly set-up
	 * activity.
	 */
	private final Activity activity = Robolectric.buildActivity(VoiceClockActivity.class).setup().get();

	private void tap(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String started() {
		// Removes the next recorded start; throws NullPointerException if nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void oneUnlockMethodAlwaysStaysOn() {
		// With number and shake unlock turned off, slide unlock is the only method left on.
		// Turning it off too is expected to be refused: a toast appears, the box stays checked,
		// and the key is not stored as false.
		tap(R.id.numCheck);
		tap(R.id.shakeCheck);
		assertFalse(prefs.getBoolean("numSecret", true));
		assertFalse(prefs.getBoolean("shakeSecret", true));
		tap(R.id.huadongCheck);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("设置失败.必须至少选择一种解锁方式"));
		assertTrue(((CheckBox) activity.findViewById(R.id.huadongCheck)).isChecked());
		assertTrue(prefs.getBoolean("huadongSecret", true));

		// With ads off voice unlock is never stored, and counts as off.
		prefs.edit().clear().putString("openAD", "0").commit();
		// A new page is built after the preferences change instead of reusing the activity's page.
		// Clicking all three boxes then shows that, with openAD set to "0", voice is not counted
		// as a method that is still on.
		SecretOptionView page = new SecretOptionView(activity);
		for (int id : new int[] { R.id.numCheck, R.id.shakeCheck, R.id.huadongCheck }) {
			page.findViewById(id).performClick();
		}
		assertTrue(((CheckBox) page.findViewById(R.id.huadongCheck)).isChecked());
		assertTrue(prefs.getBoolean("huadongSecret", true));
	}

	@Test
	public void voiceUnlockWithoutPointsOffersEarningOrPayingAndStaysOff() {
		// With a balance of 0, tapping voice unlock is expected to leave the box unchecked and
		// show a dialog stating the balance. Its positive button opens the offers screen.
		AppConnect.setPoints(0);
		tap(R.id.voiceCheck);
		assertFalse(((CheckBox) activity.findViewById(R.id.voiceCheck)).isChecked());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("当前您有: 0 积分"));
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(OffersWebView.class.getName(), started());

		tap(R.id.voiceCheck);
		// The negative button is expected to show an unpaid toast and buy nothing. A later tap
		// then still leaves voiceSecret unset or false.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("未完成支付", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("isHaveVoiceSetting", false));
		tap(R.id.voiceCheck);
		assertFalse(prefs.getBoolean("voiceSecret", false));
	}

	@Test
	public void voiceUnlockIsBoughtWithAHundredPoints() {
		// 150 covers the 100 that is spent, so spendPoints succeeds and leaves 50. The dialog's
		// positive button reads "继续", and pressing it records the purchase in isHaveVoiceSetting.
		AppConnect.setPoints(150);
		tap(R.id.voiceCheck);
		assertEquals("继续", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("isHaveVoiceSetting", false));

		tap(R.id.voiceCheck);
		assertTrue(prefs.getBoolean("voiceSecret", false));
	}

	@Test
	public void failedPointsQueryAsksToCheckTheNetwork() {
		View options = activity.findViewById(R.id.voiceCheck);
		// Walks up from the checkbox to the enclosing SecretOptionView, since the page itself has
		// no id to look up. If no ancestor were such a view, the cast would fail at the window's
		// root, which is not a View.
		while (!(options instanceof SecretOptionView)) {
			options = (View) options.getParent();
		}
		((SecretOptionView) options).getUpdatePointsFailed("网络错误");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("请检查网络后重试"));
	}

	@Test
	public void moreButtonsOpenTheirScreensAndRemovingAdsCostsTwoHundredPoints() {
		tap(R.id.popBackground);
		assertEquals(MainActivity.class.getName(), started());
		tap(R.id.about);
		assertEquals(AboutActivity.class.getName(), started());
		tap(R.id.setting);
		assertEquals(MostActivity.class.getName(), started());
		tap(R.id.tofriends);
		// Sharing is expected to start a chooser rather than a named activity, so its action is
		// checked instead of a class name.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		tap(R.id.goodapp);
		assertEquals("https://market.android.com/details?id=com.daldania.voice.clock",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// 250 covers the 200 that removing ads costs, so the spend succeeds.
		AppConnect.setPoints(250);
		tap(R.id.removeAD);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("stopPush", false));
		assertEquals("推送广告已永久关闭！感谢您的支持！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void popAdOpensOffersAndCloses() {
		// Setting up PopAdActivity is expected to open the offers screen and finish the activity
		// at once. The start is read from the application's queue.
		Activity popAd = Robolectric.buildActivity(PopAdActivity.class).setup().get();
		assertTrue(popAd.isFinishing());
		assertEquals(OffersWebView.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
	}
}
