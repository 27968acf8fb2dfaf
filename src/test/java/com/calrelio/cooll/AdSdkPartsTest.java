/*
 * Exercises two pieces under Robolectric. DownloadHandler turns download messages into
 * notifications keyed by the package name's hashCode, and BitmapCallback hands loaded images only
 * to views whose tag still names them. Messages are dispatched directly, so no looper or worker
 * thread is involved and each assertion sees the result at once.
 */
package com.calrelio.cooll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPartsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds a message carrying the bundle keys the test feeds the handler; file_name is always
	 * the package plus .apk, and the install path below depends on it.
	 */
	private static Message message(int what, String pkg, String title, int completed, int total) {
		Message msg = Message.obtain(null, what);
		Bundle data = new Bundle();
		data.putString("package_name", pkg);
		data.putString("title", title);
		data.putString("file_name", pkg + ".apk");
		data.putInt("completed", completed);
		data.putInt("total", total);
		msg.setData(data);
		return msg;
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void downloadProgressAndCompletionBecomeNotifications() {
		DownloadManagerState state = new DownloadManagerState(app);
		state.downloadingTasks.put("com.example.game", "task");
		state.downloadingTasks.put("com.example.map", "task");
		DownloadHandler handler = new DownloadHandler(state);
		ShadowNotificationManager notifications = shadowOf(state.notificationManager);
		// The notification id is the package name's hashCode, which is what getNotification is
		// asked for.
		int game = "com.example.game".hashCode();

		// 49 of 50 completed is 98%, which appears as the progress text.
		handler.dispatchMessage(message(10002, "com.example.game", "游戏", 49, 50));
		assertEquals("下载中...98%", text(notifications.getNotification(game)));

		handler.dispatchMessage(message(10001, "com.example.game", "游戏", 0, 0));
		Notification done = notifications.getNotification(game);
		assertEquals("游戏下载已完成\t点击安装", text(done));
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		// Completion points the install intent at savePath plus the file_name taken from the
		// message.
		assertEquals(Uri.parse("file://" + state.savePath + "com.example.game.apk"), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertFalse(state.downloadingTasks.containsKey("com.example.game"));

		// Clearing first means the null below can only come from no new notification being posted
		// for message 10006.
		state.notificationManager.cancelAll();
		handler.dispatchMessage(message(10006, "com.example.game", "游戏", 0, 0));
		assertNull(notifications.getNotification(game));

		// A progress message with completed equal to total gives the same text and removes the
		// entry, just as the completion message does.
		handler.dispatchMessage(message(10002, "com.example.map", "地图", 50, 50));
		assertEquals("地图下载已完成\t点击安装", text(notifications.getNotification("com.example.map".hashCode())));
		assertFalse(state.downloadingTasks.containsKey("com.example.map"));
	}

	@Test
	public void loadedImageGoesToTheViewStillTaggedForIt() {
		final ImageView row = new ImageView(app);
		// The list row is tagged a.png and the holder's own view b.png, so the callback must
		// choose the view by its tag.
		row.setTag("a.png");
		ImageListHolder list = new ImageListHolder();
		list.listView = new ListView(app);
		list.listView.setAdapter(new ArrayAdapter<String>(app, 0, new String[] { "a.png" }) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return row;
			}
		});
		// Measuring and laying out gives the ListView a real child, so the row can be found among
		// its children by tag.
		list.listView.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		list.listView.layout(0, 0, 100, 100);
		ImageViewHolder holder = new ImageViewHolder();
		holder.imageView = new ImageView(app);
		holder.imageView.setTag("b.png");
		BitmapCallback callback = new BitmapCallback(list, holder);
		Bitmap a = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		Bitmap b = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);

		callback.imageLoaded(a, "a.png");
		assertSame(a, ((BitmapDrawable) row.getDrawable()).getBitmap());
		assertNull(holder.imageView.getDrawable());
		callback.imageLoaded(b, "b.png");
		assertSame(b, ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
		// A null bitmap leaves the earlier image in place.
		callback.imageLoaded(null, "a.png");
		assertSame(a, ((BitmapDrawable) row.getDrawable()).getBitmap());
		// The holder's view was reused for another image before this one came.
		holder.imageView.setTag("c.png");
		// This late reply for b.png must not overwrite the view that is now tagged c.png.
		callback.imageLoaded(a, "b.png");
		assertSame(b, ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap());
	}
}
