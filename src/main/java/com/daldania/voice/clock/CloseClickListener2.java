package com.daldania.voice.clock;

import android.view.View;

/**
 * 点击后关闭自定义节日界面
 */
final class CloseClickListener2 implements View.OnClickListener {

    private FestivalActivity activity;

    CloseClickListener2(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the festival screen. Nothing is saved here.
        activity.finish();
    }
}
