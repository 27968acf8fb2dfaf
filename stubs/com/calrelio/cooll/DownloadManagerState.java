/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): the state shared by the app downloads that the SDK runs, filled from a Context.
 */
package com.calrelio.cooll;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.io.File;
import java.util.HashMap;

final class DownloadManagerState {
	int notificationId;
	Context appContext;
	Context context;
	/** Downloads under way, keyed by package name. */
	HashMap<String, Object> downloadingTasks = new HashMap<String, Object>();
	/** Where the APKs are saved; ends with a separator. */
	String savePath;
	Notification notification = new Notification();
	NotificationManager notificationManager;

	DownloadManagerState(Context context) {
		this.context = context;
		appContext = context.getApplicationContext();
		savePath = context.getCacheDir().getPath() + File.separator;
		notification.icon = android.R.drawable.stat_sys_download;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
