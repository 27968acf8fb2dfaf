/*
 * When the lock-screen text color changes, looks up the chosen color's display name and shows it
 * in the color preference's summary, then accepts the change.
 */
package com.daldania.voice.clock;

import android.content.res.Resources;
import android.preference.Preference;

/**
 * 处理锁屏界面字体颜色设置的变化
 */
final class TextColorChangeListener implements Preference.OnPreferenceChangeListener {

    private MostActivity activity;

    TextColorChangeListener(MostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String currentIndex = (String) newValue;
        Resources resources = activity.getResources();
        String[] colorNames = resources.getStringArray(R.array.textcolorname);
        // The new value is parsed as an index into the textcolorname array, so "2" selects its
        // third entry; the preference values and this array must stay aligned.
        activity.textColorPref.setSummary("锁屏界面字体颜色为:" + colorNames[Integer.valueOf(currentIndex)]);
        return true;
    }
}
