package com.daldania.voice.clock;

import android.preference.Preference;

final class VoiceFailCountListener implements Preference.OnPreferenceChangeListener {

    private MainActivity activity;

    VoiceFailCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is shown as it is and not parsed, so no format is checked.
        activity.noSecretListPref.setSummary("连续语音解锁失败 " + newValue + "次后自动解锁");
        return true;
    }
}
