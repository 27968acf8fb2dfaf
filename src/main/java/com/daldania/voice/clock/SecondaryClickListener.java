/*
 * Dialog click listener that starts voice recognition by calling startVoiceRecognition() on the
 * HelloAcitivy it holds, whatever button index is passed.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class SecondaryClickListener implements DialogInterface.OnClickListener {
    private HelloAcitivy activity;

    SecondaryClickListener(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startVoiceRecognition();
    }
}
