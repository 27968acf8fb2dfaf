/*
 * Dialog click listener whose only action is to call proceed() on the VoiceClockActivity given to
 * its constructor, whichever button was pressed.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;

    ConfirmClickListener(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.proceed();
    }
}
