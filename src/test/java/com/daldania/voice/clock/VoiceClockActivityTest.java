/*
 * Tests the main screen, VoiceClockActivity. It covers tab switching on its wrapping pager,
 * setting a voice password through a platform speech recognizer or through the iFlytek dialog, and
 * the case with no network. Nothing is recognised for real: a recognizer's answer is delivered
 * with receiveResult, matched to the intent the activity started for a result. The iFlytek texts
 * are passed straight to the activity's onResults. The tests read the activity's package-visible
 * fields viewPager, currentPage and secretText directly.
 */
package com.daldania.voice.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import com.daldania.voice.clock.view.MoreView;
import com.daldania.voice.clock.view.SecretOptionView;
import com.daldania.voice.clock.view.SecretView;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.ui.RecognizerDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceClockActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(
			"com.daldania.voice.clock_preferences", 0);

	private VoiceClockActivity open() {
		return Robolectric.buildActivity(VoiceClockActivity.class).setup().get();
	}

	private static void clickPositive() {
		// Acts on the most recently shown alert dialog and throws NullPointerException if none has
		// been shown. The idle then runs what the button's listener posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Taps the set-password button and then the dialog's positive button.
	private static void askForNewPassword(VoiceClockActivity activity) {
		activity.findViewById(R.id.setsecret).performClick();
		clickPositive();
	}

	// Taps a tab and lets the pager's smooth scroll run, which ViewPager drives from draw; returns
	// the page that stands at the pager's scroll, the one a user sees.
	private static View tapTab(VoiceClockActivity activity, int tab) {
		activity.findViewById(tab).performClick();
		View decor = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// 50 frames of 16 ms give the scroll about 800 ms of looper time. Each draw lets the pager
		// advance its scroll one step, so a longer animation would stop partway.
		for (int frame = 0; frame < 50; frame++) {
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
			// The child whose left edge equals the scroll offset fills the pager. If the scroll
			// stopped between pages, no child matches and null is returned.
			if (activity.viewPager.getChildAt(i).getLeft() == activity.viewPager.getScrollX()) {
				return activity.viewPager.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void tabsShowTheirPagesOnTheWrappingPagerAndTheServiceStarts() {
		VoiceClockActivity activity = open();
		// Setting the activity up is expected to start VoiceService.
		assertEquals(VoiceService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		int start = activity.viewPager.getCurrentItem();
		// The pager starts on an item that is a multiple of 3 and shows tab0's page. A tab then
		// goes to the nearest item of its page. With a start of 3k, tab2 is expected at 3k-1,
		// which is 2 modulo 3, one step back rather than two ahead.
		assertEquals(0, start % 3);

		// Past the start page to the last tab's page, back, then two more moves the same way.
		assertTrue(tapTab(activity, R.id.tab2) instanceof MoreView);
		assertEquals(start - 1, activity.currentPage);
		assertTrue(tapTab(activity, R.id.tab0) instanceof SecretView);
		assertTrue(tapTab(activity, R.id.tab1) instanceof SecretOptionView);
		assertTrue(tapTab(activity, R.id.tab2) instanceof MoreView);
		// tab0 and tab1 have moved forward to 3k and 3k+1, so tab2's nearest item is now 3k+2,
		// ahead of the start.
		assertEquals(start + 2, activity.viewPager.getCurrentItem());
	}

	@Test
	public void googleResultOfTwoCandidatesSetsThePickedOne() {
		// Registers one activity for ACTION_RECOGNIZE_SPEECH, since Robolectric resolves no
		// activity for an intent unless told to. This makes the activity take the platform
		// recognizer path.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "com.google.android.voicesearch";
		recognizer.activityInfo.name = "RecognitionActivity";
		shadowOf(app.getPackageManager()).setResolveInfosForIntent(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), Collections.singletonList(recognizer));
		VoiceClockActivity activity = open();
		askForNewPassword(activity);

		// Pops the intent the activity started for a result; receiveResult later uses it to match
		// the result to that request.
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("请说出新密码", asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("芝麻开们", "芝麻开门"))));
		// Two candidate texts are expected to bring up a list dialog to choose from. Item 1 picks
		// the second candidate, which is the one that must be stored.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		assertEquals("芝麻开门", prefs.getString("secret", null));
		assertEquals("(当前密码:芝麻开门)", activity.secretText.getText().toString());
		// This path is expected to keep the activity open, unlike the iFlytek path below.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withoutAGoogleRecognizerIflytekSetsThePassword() {
		// A password is already stored, so the test can check that it is replaced.
		prefs.edit().putString("secret", "旧密码").commit();
		VoiceClockActivity activity = open();
		askForNewPassword(activity);
		// With no recognizer registered, a second dialog is expected. Accepting it stores
		// speakType as false and shows the iFlytek dialog titled for the new password.
		clickPositive();

		assertFalse(prefs.getBoolean("speakType", true));
		RecognizerDialog listening = (RecognizerDialog) ShadowDialog.getLatestDialog();
		assertEquals("请说出新的语音密码", shadowOf(listening).getTitle());
		// The pieces are expected to be joined in order: "芝麻" then "开门" gives "芝麻开门". isLast true
		// marks the session's final batch, after which a confirming dialog is accepted.
		activity.onResults(new ArrayList<RecognizerResult>(Arrays.asList(
				new RecognizerResult("芝麻"), new RecognizerResult("开门"))), true);
		clickPositive();

		assertEquals("芝麻开门", prefs.getString("secret", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutNetworkOnlyAToastComes() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the connectivity check report no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		VoiceClockActivity activity = open();
		shadowOf(activity).getNextStartedService();
		askForNewPassword(activity);

		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前无可用网络"));
		// Only a toast is expected: no recognizer or other activity is started, and no password is
		// stored.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(prefs.getString("secret", null));
	}
}
