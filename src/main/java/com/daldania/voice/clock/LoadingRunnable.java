/*
 * When run, starts VoiceClockActivity from the loading activity; it does not finish the loading
 * activity.
 */
package com.daldania.voice.clock;

import android.content.Intent;

final class LoadingRunnable implements Runnable {
    /**载入界面*/
    private LoadingActivity activity;

    LoadingRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, VoiceClockActivity.class));
    }
}
