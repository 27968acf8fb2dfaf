/*
 * Refreshes the summary of the whenShowNumberSecret preference when its value changes. Zero says
 * digit-password unlock is off; any other count says it opens after that many consecutive failed
 * voice checks.
 */
package com.daldania.voice.clock;

import android.preference.Preference;

final class UnlockFailCountListener implements Preference.OnPreferenceChangeListener {

    private MainActivity activity;

    UnlockFailCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value arrives as a String and is parsed; a non-numeric value throws.
        int currentValue = Integer.valueOf((String) newValue);
        if (currentValue == 0) {
            activity.whenShowNumberSecretPref.setSummary("未开启密码解锁功能");
        } else {
            activity.whenShowNumberSecretPref.setSummary("连续语音验证失败  " + currentValue + " 次后开启密码解锁");
        }
        return true;
    }
}
