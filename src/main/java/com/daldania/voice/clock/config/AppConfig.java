/*
 * Holds app-wide constants: a public log tag, plus private strings for an icon folder under
 * external storage, a vendor name and a channel name.
 */
package com.daldania.voice.clock.config;

import android.os.Environment;

public final class AppConfig {
	public static String tag = "eoe";
	private static String iconDir = Environment.getExternalStorageDirectory()
			+ "/shakeApp/icon/";
	private static String vendor = "eoe";
	private static String channel = "hiapk-26";

}
