/*
 * Removes the festival at a given position from the activity's list, rewrites the "myfestival"
 * preference with the remaining entries and refreshes the adapter.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 处理自定义节日删除菜单的点击响应
 */
final class DeleteFestivalListener implements DialogInterface.OnClickListener {
    private FestivalActivity activity;
    /**
     * Index into activity.festivals, captured when the menu is built and used unchanged when the
     * menu item is clicked.
     */
    private final int position;

    DeleteFestivalListener(FestivalActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.festivals.remove(position);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("myfestival", CommonUtils.joinList(activity.festivals));
        editor.commit();
        activity.adapter.updateList(activity.festivals);
    }
}
