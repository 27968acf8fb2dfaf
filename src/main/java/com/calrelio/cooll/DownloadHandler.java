/*
 * Handles download-status messages and keeps one status notification per package up to date, using
 * the shared DownloadManagerState for context, save path, notification and the map of running
 * downloads. Each message carries the package name, title and file name in its bundle. Codes 10001
 * and 10006 finish a download, and 10002 reports progress and does the same finishing work once
 * progress reaches 100. Finishing removes the package from downloadingTasks, marks it downloaded,
 * starts an ApkTask report, and points the notification at the saved APK so that tapping it opens
 * the package installer.
 */
package com.calrelio.cooll;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {
	
	private DownloadManagerState state;
	
	DownloadHandler(DownloadManagerState state) {
		this.state = state;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			Bundle hb = msg.getData();
			String pkg_name = hb.getString("package_name");
			String apkName = hb.getString("title");
			String FileName = hb.getString("file_name");
			// The package name's hash is the notification id, so each package updates its own
			// notification; a missing package name throws here and is caught below.
			state.notificationId = pkg_name.hashCode();
			Context context = state.appContext;
			switch (msg.what) {
			case 10001:
			case 10006:
				// The map check means the finishing work runs only once per package, even if both
				// a finish code and a 100% progress message arrive.
				if (state.downloadingTasks.containsKey(pkg_name)) {
					state.downloadingTasks.remove(pkg_name);
					FileUtils.markDownloaded(pkg_name, context);
					String path = FileUtils.buildReportParams(pkg_name, context);
					new ApkTask(context)
							.execute(new String[] { DownloadConfig.REPORT_URL, path });
					// The file name is appended directly, so savePath must already end with a path
					// separator.
					String filePath = state.savePath+FileName;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse("file://" + filePath),
							"application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					state.notification.icon = android.R.drawable.stat_sys_download_done;
					PendingIntent contentIntent = PendingIntent.getActivity(
							state.context, state.notificationId, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					state.notification.contentIntent = contentIntent;
					state.notification.setLatestEventInfo(state.context,
							apkName, apkName + "下载已完成	点击安装",
							contentIntent);
					state.notificationManager.notify(state.notificationId,
							state.notification);
				}
				break;
			case 10002:
				int completed = hb.getInt("completed");
				int total = hb.getInt("total");
				int progress = 0;
				if (total > 0) {
					// Integer division, for example 512 of 2048 gives 25; a total of 0 leaves
					// progress at 0.
					progress = completed * 100 / total;
					progress = Math.round(progress);
				}
				if (progress < 100) {
					state.notification.setLatestEventInfo(state.context,
							apkName, "下载中..." + progress + "%",
							state.notification.contentIntent);
					state.notificationManager.notify(state.notificationId,
							state.notification);
				} else {
					if (state.downloadingTasks.containsKey(pkg_name)) {
						state.downloadingTasks.remove(pkg_name);
						FileUtils.markDownloaded(pkg_name, context);
						String path = FileUtils.buildReportParams(pkg_name, context);
						new ApkTask(context).execute(new String[] {
								DownloadConfig.REPORT_URL, path });
						String filePath = state.savePath + FileName;
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(Uri.parse("file://" + filePath),
								"application/vnd.android.package-archive");
						state.notification.icon = android.R.drawable.stat_sys_download_done;
						PendingIntent contentIntent = PendingIntent
								.getActivity(state.context,
										state.notificationId, intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						state.notification.setLatestEventInfo(
								state.context, apkName, apkName
										+ "下载已完成	点击安装", contentIntent);
					}
					// This runs even when the package is no longer in the map, so it simply
					// re-posts the current notification.
					state.notificationManager.notify(state.notificationId,
							state.notification);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
