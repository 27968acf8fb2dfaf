/*
 * Handles any message by calling HelloAcitivy.bounceBottomLayout and then making the bottom layout
 * visible again, undoing the hiding ClockTickHandler applies at each minute change.
 */
package com.daldania.voice.clock;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 处理定时刷新消息，更新时钟位置并显示底部布局
 */
final class ShowViewHandler extends Handler {
    private HelloAcitivy activity;

    ShowViewHandler(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        HelloAcitivy.bounceBottomLayout(activity);
        // Visibility is set only when the layout is not already shown.
        if (!activity.bottomLayout.isShown()) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }
        super.handleMessage(msg);
    }
}
