/*
 * Sets the date-display summary from the newly chosen index string, e.g. "2" shows the third
 * showname entry, and returns true so the value is stored.
 */
package com.daldania.voice.clock;

import android.preference.Preference;

final class ShowDateFormatChangeListener implements Preference.OnPreferenceChangeListener {
	private MostActivity activity;

	ShowDateFormatChangeListener(MostActivity activity) {
		this.activity=activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		activity.showDataPref.setSummary("锁屏界面日期显示方式:" + activity.getResources().getStringArray(R.array.showname)[Integer.valueOf((String) newValue)]);
		return true;
	}
}
