/*
 * Sets the text-size summary from the chosen index string, e.g. "3" shows the fourth textsizename
 * entry, and returns true so the value is stored.
 */
package com.daldania.voice.clock;

import android.preference.Preference;

final class TextSizeChangeListener implements Preference.OnPreferenceChangeListener {
	private MostActivity activity;

	TextSizeChangeListener(MostActivity activity) {
		this.activity=activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		activity.textSizePref.setSummary("锁屏界面字体大小为:" + activity.getResources().getStringArray(R.array.textsizename)[Integer.valueOf((String) newValue)]);
		return true;
	}
}
