package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenHelpListener2 implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;

    OpenHelpListener2(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens help on top. This activity stays open underneath.
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
