/*
 * Background loop that sleeps one second and then sends message 1 to the given handler, for as
 * long as the activity's isVisible flag stays true.
 */
package com.daldania.voice.clock;

import android.os.Handler;

final class TickRunnable implements Runnable {

    private HelloAcitivy activity;

    /**
     * 接收每秒刷新消息的Handler
     */
    private final Handler handler;

    TickRunnable(HelloAcitivy activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The flag is checked once per pass, so the loop ends up to a second after it turns false;
        // an interrupt only skips that pass's message.
        while (activity.isVisible) {
            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
