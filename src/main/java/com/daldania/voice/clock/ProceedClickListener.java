/*
 * Dialog click listener that calls showSecretInput() on the HelloAcitivy it holds, whatever button
 * index is passed.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class ProceedClickListener implements DialogInterface.OnClickListener {
    private HelloAcitivy activity;

    ProceedClickListener(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showSecretInput();
    }
}
