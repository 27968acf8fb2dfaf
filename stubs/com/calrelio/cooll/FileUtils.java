/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): remembers finished downloads and builds the report's parameters.
 */
package com.calrelio.cooll;

import android.content.Context;

final class FileUtils {
	static void markDownloaded(String packageName, Context context) {
		context.getSharedPreferences("downloaded", Context.MODE_PRIVATE).edit().putBoolean(packageName, true).commit();
	}

	static String buildReportParams(String packageName, Context context) {
		return "package_name=" + packageName + "&from=" + context.getPackageName();
	}
}
