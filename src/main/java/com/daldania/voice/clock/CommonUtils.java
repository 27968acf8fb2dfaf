/*
 * Static helpers for the app's screens: Chinese weekday and duration labels, a month-day string,
 * the ad switch read from the preferences file, conversion between lists and '&'-joined strings,
 * toasts, and the platform SDK level. The only shared state is one cached Toast that showToast
 * reuses across calls.
 */
package com.daldania.voice.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class CommonUtils {
	private static Toast toast;
	public static String getWeekdayName() { // 获取当前星期
		String str = "";
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// DAY_OF_WEEK always yields one of these seven constants, so the empty initial string is
		// not returned in practice.
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			str = "星期一";
			break;
		case Calendar.TUESDAY:
			str = "星期二";
			break;
		case Calendar.WEDNESDAY:
			str = "星期三";
			break;
		case Calendar.THURSDAY:
			str = "星期四";
			break;
		case Calendar.FRIDAY:
			str = "星期五";
			break;
		case Calendar.SATURDAY:
			str = "星期六";
			break;
		case Calendar.SUNDAY:
			str = "星期日";
			break;
		}
		return str;
	}

	public static String formatDuration(int duration) { // 将时长以秒或分钟的形式展示
		// Integer division drops the remainder: 59 gives "59秒", 60 gives "1分钟", and 125 also gives
		// "2分钟", losing the 5 seconds.
		if (duration < 60)
			return duration + "秒";
		return duration / 60 + "分钟";
	}

	@SuppressWarnings("deprecation")
	public static String formatDate(long millis) { // 格式化日期
		// Two-digit month, a dash and a two-digit day, using the default time zone and locale.
		return new SimpleDateFormat("MM-dd").format(new Date(millis));
	}

	public static String getAdSwitch(Context context) { // 获取广告开关
		SharedPreferences prefs = context.getSharedPreferences("com.daldania.voice.clock_preferences", Context.MODE_PRIVATE);
		boolean stopPush = prefs.getBoolean("stopPush", false);
		String ad_switch = null;
		// stopPush forces "0" whatever openAD holds; otherwise openAD is returned, with "1" when
		// it is unset.
		if (stopPush) {
			ad_switch = "0";
		} else {
			ad_switch = prefs.getString("openAD", "1");
		}
		return ad_switch;
	}

	public static String joinList(ArrayList list) {
		StringBuffer buffer = new StringBuffer();
		// Each element is cast to String, so a non-String element throws ClassCastException.
		if (list != null && list.size() > 0) {
			buffer.append((String) list.get(0));
			int count = list.size();
			for (int i = 1; i < count; i++) {
				buffer.append("&" + (String) list.get(i));
			}
		}
		// Results of two characters or fewer become null: an empty list and the single item "ab"
		// both give null, while "a&b" (three characters) is kept.
		return (buffer.length() > 2) ? buffer.toString() : null;
	}

	public static ArrayList splitToList(String str) {
		ArrayList list = new ArrayList();
		if (str != null) {
			// split drops trailing empty parts, so "a&b&" gives [a, b] and "" gives one empty
			// string; null input returns null, not an empty list.
			String[] parts = str.split("&");
			for (int k = 0; k < parts.length; k++) {
				list.add(parts[k]);
			}
		} else {
			return null;
		}
		return list;
	}
	public static void showToast(String info,Context context) {
		// The first call fixes the Context of the cached toast; later calls only change its text,
		// so a repeat replaces the message shown.
		if (toast == null) {
			toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
		} else {
			toast.setText(info);
		}
		toast.show();
	}
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			// Parses the deprecated string form of the SDK level; on a parse failure the result
			// stays 0.
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return sdkVersion;
	}

	public static void showQuickToast(String info, Context context) {
		// Unlike showToast, a new toast is made every time.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
}
