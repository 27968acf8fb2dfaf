/*
 * Runs each settings screen under Robolectric and checks its effect on the shared preferences file
 * or on the activities it starts. Text fields are filled with setText and buttons are pressed with
 * performClick. Dialogs are reached through ShadowAlertDialog and main-looper idling, and started
 * intents through the activity shadow. Robolectric gives each test fresh preferences, so a test
 * sees only the values it writes itself.
 */
package com.daldania.voice.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.waps.OffersWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.daldania.voice.clock_preferences", 0);

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void digitPasswordIsSetOnceBothEntriesMatch() {
		SetNumSecretAcitivy activity = Robolectric.buildActivity(SetNumSecretAcitivy.class).setup().get();
		// With no saved password, the old-password row is hidden.
		assertFalse(activity.findViewById(R.id.oldlayout).isShown());
		type(activity, R.id.newsecret, "12");
		type(activity, R.id.secondinput, "13");
		activity.findViewById(R.id.save).performClick();
		assertEquals("两次输入密码不同", ShadowToast.getTextOfLatestToast());
		// When the new entry is blank and also differs from the confirmation, the format message
		// is the one shown.
		type(activity, R.id.newsecret, " ");
		activity.findViewById(R.id.save).performClick();
		assertEquals("输入的新密码格式有误", ShadowToast.getTextOfLatestToast());
		// Neither rejected attempt saved anything.
		assertNull(prefs.getString("numbersecret", null));

		// Now both fields read 13, so the save goes through and the screen closes.
		type(activity, R.id.newsecret, "13");
		activity.findViewById(R.id.save).performClick();
		assertEquals("13", prefs.getString("numbersecret", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void digitPasswordChangesOnlyWithTheOldOne() {
		prefs.edit().putString("numbersecret", "13").commit();
		SetNumSecretAcitivy activity = Robolectric.buildActivity(SetNumSecretAcitivy.class).setup().get();
		// The old password must match the stored one; a wrong one leaves the stored value as it
		// was.
		type(activity, R.id.oldsecret, "12");
		type(activity, R.id.newsecret, "4567");
		type(activity, R.id.secondinput, "4567");
		activity.findViewById(R.id.save).performClick();
		assertEquals("修改失败，原密码输入不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("13", prefs.getString("numbersecret", null));

		// Only the old field is corrected; the new entries typed earlier are kept and saved.
		type(activity, R.id.oldsecret, "13");
		activity.findViewById(R.id.save).performClick();
		assertEquals("4567", prefs.getString("numbersecret", null));
	}

	/** The gallery: one image, whose file path it gives; other ids find no row. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// The columns come from the caller, so the one value fills whatever single column the
			// activity asks for.
			MatrixCursor cursor = new MatrixCursor(columns);
			// Ids other than 1 give an empty cursor, which the test uses as a pick that resolves
			// to no path.
			if (uri.getLastPathSegment().equals("1")) {
				cursor.addRow(new Object[] { "/sdcard/DCIM/sea.jpg" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void backgroundKeepsThePickedImagesPathUntilTheDefaultIsChosen() {
		// The authority gallery.test routes the content URIs below to this provider.
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");
		SelfHeadActivity activity = Robolectric.buildActivity(SelfHeadActivity.class).setup().get();
		activity.findViewById(R.id.choosepic_button).performClick();
		// The pick request is the intent the activity started for a result; replying to it runs
		// the activity's result handler.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());

		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.test/images/1")));
		assertEquals("/sdcard/DCIM/sea.jpg", prefs.getString("backpath", null));
		// A pick with no matching row leaves the earlier path unchanged.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.test/images/2")));
		assertEquals("/sdcard/DCIM/sea.jpg", prefs.getString("backpath", null));
		activity.findViewById(R.id.defaultbutton).performClick();
		// The default choice stores an empty string rather than removing the key, so it then reads
		// as empty, not null.
		assertEquals("", prefs.getString("backpath", null));
	}

	@Test
	public void festivalsAreAddedListedAndDeleted() {
		FestivalActivity activity = Robolectric.buildActivity(FestivalActivity.class).setup().get();
		// Confirming without a name is refused and nothing is stored.
		activity.findViewById(R.id.add).performClick();
		clickPositive();
		assertEquals("添加失败！请输入节日名或者提醒内容。", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.add).performClick();
		((DatePicker) activity.addDialogView.findViewById(R.id.date)).updateDate(2026, 4, 1);
		((EditText) activity.addDialogView.findViewById(R.id.comment)).setText("劳动节");
		clickPositive();
		assertEquals("0501劳动节", prefs.getString("myfestival", null));
		ListView list = (ListView) activity.findViewById(R.id.festivallist);
		View row = list.getAdapter().getView(0, null, list);
		// The list turns the stored key back into month and day text.
		assertEquals("5 月 1 日 ", text(row, R.id.date));
		assertEquals("劳动节", text(row, R.id.festival));

		// A long press opens a menu whose first item deletes; deleting the last entry removes the
		// key entirely.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(0, list.getAdapter().getCount());
		assertNull(prefs.getString("myfestival", null));
	}

	private static void clickPositive() {
		// Idling after the click lets anything posted to the main looper run before the test reads
		// the results.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aboutShowsVersionSmsLinkAndFeedback() {
		Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("V1.0", text(activity.getWindow().getDecorView(), R.id.version));
		Spanned phone = (Spanned) ((TextView) activity.findViewById(R.id.phone)).getText();
		assertEquals("sms:13000000000", phone.getSpans(0, phone.length(), URLSpan.class)[0].getURL());
		// performClick returns true only when a click listener ran, so this checks that one is
		// attached.
		assertTrue(activity.findViewById(R.id.usersubbjust).performClick());
		assertEquals(OffersWebView.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With openAD set to 0, the feedback button is hidden; this is checked on a newly built
		// activity, which reads the setting anew.
		prefs.edit().putString("openAD", "0").commit();
		activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertFalse(activity.findViewById(R.id.usersubbjust).isShown());
	}

	@Test
	public void aboutMenuOpensAboutShareAndMarket() {
		Activity activity = Robolectric.buildActivity(AboutMainActivity.class).setup().get();
		activity.findViewById(R.id.about).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.share).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		activity.findViewById(R.id.nice).performClick();
		assertEquals("market://details?id=com.daldania.voice.clock",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With no app store installed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.nice).performClick();
		assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
	}
}
