/*
 * Builds the lock screen's date lines from the current time, which each method reads for itself
 * instead of taking a date. formatMonthDay makes the four-character key that getNotes matches
 * against entries for today plus 0, 1 or 2 days. getDateText formats the lunar date through ICU's
 * Chinese calendar.
 */
package com.daldania.voice.clock;

import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具：节日提醒的日期键和农历日期
 */
public final class DateUtils {

	/** 月日写成四位，如 5 月 1 日为 "0501" */
	static String formatMonthDay(int month, int day) {
		// %02d pads each part to two digits, so every key is four characters long, which is the
		// length getNotes cuts off at index 4.
		return String.format("%02d%02d", month, day);
	}

	/** 今天的节日提醒 */
	static String getFestivalText(List<String> festivals) {
		return getNotes(festivals, 0);
	}

	/** 明天的节日提醒 */
	static String getTomorrowText(List<String> festivals) {
		return getNotes(festivals, 1);
	}

	/** 后天的节日提醒 */
	static String getNextTomorrowText(List<String> festivals) {
		return getNotes(festivals, 2);
	}

	/** 今天的农历日期，如"农历十月廿七"，由 ICU 的农历算出 */
	static String getDateText() {
		SimpleDateFormat format = new SimpleDateFormat("MMMd", "d=hanidays",
				new ULocale("zh_CN@calendar=chinese"));
		return "农历" + format.format(new Date(System.currentTimeMillis()));
	}

	// Entries are MMDD followed by the note; the notes of every entry falling days from today are
	// joined with spaces. No list, or no entry on that day, gives "".
	private static String getNotes(List<String> festivals, int days) {
		StringBuilder notes = new StringBuilder();
		if (festivals != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			// add carries past a month's end, so one day after a month's last day gives day 1 of
			// the next month.
			cal.add(Calendar.DAY_OF_MONTH, days);
			String key = formatMonthDay(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
			for (String festival : festivals) {
				if (festival.startsWith(key)) {
					notes.append(notes.length() > 0 ? " " : "").append(festival.substring(4));
				}
			}
		}
		return notes.toString();
	}
}
