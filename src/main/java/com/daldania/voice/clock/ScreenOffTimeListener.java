/*
 * Updates the lock-delay preference's summary to match the newly chosen value, then accepts the
 * change. Zero means the lock screen appears as soon as the screen turns off. Any other value is
 * formatted by CommonUtils.formatDuration into a message about unlocking directly within that
 * time.
 */
package com.daldania.voice.clock;

import android.preference.Preference;

final class ScreenOffTimeListener implements Preference.OnPreferenceChangeListener {

    private MainActivity activity;

    ScreenOffTimeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new value arrives as a String and is parsed; a non-numeric value throws.
        if (Integer.valueOf((String) newValue) == 0) { // 熄屏即锁定
            activity.lockListPref.setSummary("屏幕关闭后直接进入锁屏界面");
        } else { // 根据时长延迟加锁
            activity.lockListPref.setSummary("屏幕关闭" + CommonUtils.formatDuration(Integer.valueOf((String) newValue)) + "内点亮屏幕直接解锁");
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
