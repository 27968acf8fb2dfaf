/*
 * Checks DateUtils against a fixed clock. today sets Robolectric's system time to noon of a chosen
 * day, and each assertion then reads that time through the code under test.
 */
package com.daldania.voice.clock;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's classes are instrumented here so that their clock is Robolectric's, which the tests set.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.daldania.voice.clock")
public class DateUtilsTest {

	private static void today(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// Noon keeps the day unchanged even if the time zone shifts the instant by some hours;
		// month is 1-based here and converted for Calendar.
		cal.set(year, month - 1, day, 12, 0, 0);
		SystemClock.setCurrentTimeMillis(cal.getTimeInMillis());
	}

	@Test
	public void festivalsMatchTodayTomorrowAndTheDayAfterAcrossAMonthsEnd() {
		today(2026, 1, 31);
		// Two entries share today's key to check that they are joined with one space; the entry
		// for the day before must never appear.
		List<String> festivals = Arrays.asList("0131生日", "0201开会", "0202聚餐", "0131看电影", "0130昨天");
		assertEquals("生日 看电影", DateUtils.getFestivalText(festivals));
		assertEquals("开会", DateUtils.getTomorrowText(festivals));
		assertEquals("聚餐", DateUtils.getNextTomorrowText(festivals));
		assertEquals("", DateUtils.getTomorrowText(null));
		assertEquals("0501", DateUtils.formatMonthDay(5, 1));
	}

	@Test
	public void lunarDateOfAKnownDay() {
		today(2026, 2, 17);
		assertEquals("农历正月初一", DateUtils.getDateText());
		today(2026, 12, 16);
		assertEquals("农历十一月初八", DateUtils.getDateText());
	}
}
