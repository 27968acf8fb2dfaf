/*
 * Turns spoken announcements off by storing false under "speakType" and mirroring it in the
 * activity's speakEnabled field, then continues through proceed().
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 关闭播报功能
 */
final class DisableSpeakListener implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;

    DisableSpeakListener(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("speakType", false);
        // Committed before proceed() runs, so the next step already sees the saved setting.
        editor.commit();
        activity.speakEnabled = false;
        activity.proceed();
    }
}
