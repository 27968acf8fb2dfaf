/*
 * Dialog click listener whose onClick is empty; pressing its button changes no state of the
 * VoiceClockActivity it holds.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

/**
 * 空的对话框点击响应
 */
final class NoopClickListener implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;

    NoopClickListener(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
