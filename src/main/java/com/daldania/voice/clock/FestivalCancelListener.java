/*
 * Dialog click listener whose onClick does nothing, so pressing its button leaves the festival
 * list and preferences untouched.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

/**
 * 自定义节日界面对话框的空点击响应
 */
final class FestivalCancelListener implements DialogInterface.OnClickListener {
    private FestivalActivity activity;

    FestivalCancelListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
