/*
 * Runs one activity of the app under Robolectric with native graphics, so the drawn picture
 * matches what the views really render. open builds any activity from its intent's component
 * class, because Robolectric only records activity starts. After the looper and the activity's own
 * threads have settled, every view is marked for layout and the window is re-measured at its
 * current size. Only then are its texts printed and the window drawn. printTexts visits only views
 * that are shown and have some visible area on screen.
 */
package com.daldania.voice.clock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, in Robolectric: the manifest's launcher activity, then, after the
 * 2 s splash, the screen it opens; -Dactivity=NAME opens that activity of the manifest instead.
 * Prints the screen's class and visible texts and draws it to target/screen.png. Run it with
 * mvn test -Dtest=Start [-Dactivity=HelloAcitivy]; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity");
		Intent intent;
		if (name == null) {
			// Asks the package manager for the MAIN/LAUNCHER activity, which Robolectric answers
			// from the app's manifest. If the manifest has no launcher activity this is null, and
			// open then fails with a NullPointerException.
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.daldania.voice.clock");
		} else {
			// A name as the manifest gives it, relative to the package, or a full class name.
			String type = "com.daldania.voice.clock." + name.replaceFirst("^\\.", "");
			try {
				Class.forName(type);
			} catch (ClassNotFoundException e) {
				type = name;
			}
			intent = new Intent().setClassName("com.daldania.voice.clock", type);
		}
		Activity activity = open(intent);
		if (name == null) {
			// Advances the main looper's clock by 2 s, so a start the splash posted with that
			// delay runs. Its recorded intent is then built by open, since Robolectric does not
			// follow it.
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			activity = open(shadowOf(activity).getNextStartedActivity());
		}
		// The lock screen loads its settings and moves its clock from threads of its own.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

		// The lock screen moves its clock with View.layout, which can leave views that changed size
		// with their first measure; measure the whole window afresh before drawing it.
		View root = activity.getWindow().getDecorView();
		// forceLayout on the whole tree clears each view's cached measurement; without it, measure
		// skips views whose specs are unchanged. EXACTLY at the current size keeps the window as
		// large as it was.
		forceLayout(root);
		root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		System.out.println("Screen: " + activity.getClass().getName());
		printTexts(root);
		// createBitmap throws IllegalArgumentException if the window has zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		// try-with-resources closes the file even when compress fails.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + png.getAbsolutePath());
		activity.finish();
	}

	private static Activity open(Intent intent) throws Exception {
		// asSubclass throws ClassCastException when the component is not an Activity, before any
		// building starts.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void forceLayout(View view) {
		view.forceLayout();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				forceLayout(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void printTexts(View view) {
		// A hidden view, or one with no part on screen, is skipped together with all its children.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
