/*
 * Finishes the VoiceClockActivity it holds as soon as the dialog it is attached to is dismissed,
 * whatever caused the dismissal.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener {

    private VoiceClockActivity activity;

    DismissFinishListener(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
