/*
 * Starts or stops VoiceService when the background-service switch changes. It returns true so the
 * preference keeps the new value.
 */
package com.daldania.voice.clock;

import android.content.Intent;
import android.preference.Preference;

/**
 * 处理后台服务开关的变化
 */
final class ServiceToggleListener implements Preference.OnPreferenceChangeListener {
    private MainActivity activity;

    ServiceToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new value must be a Boolean; a null value throws when unboxed.
        boolean toggle = (Boolean) newValue;
        if (!toggle) {  // 关闭语音服务
            Intent intent = new Intent(activity, VoiceService.class);
            activity.stopService(intent);
        } else { // 启动语音服务
            Intent intent = new Intent(activity, VoiceService.class);
            activity.startService(intent);
        }
        return true;
    }
}
