/*
 * A click handler tied to one FestivalActivity instance; it keeps no other state, so one instance
 * can serve any view on that screen.
 */
package com.daldania.voice.clock;

import android.view.View;

/**
 * 点击后关闭自定义节日界面
 */
final class FestivalCloseListener implements View.OnClickListener {

    private FestivalActivity activity;

    FestivalCloseListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the festival screen. Nothing is saved here.
        activity.finish();
    }
}
