/*
 * On a long press of a festival row, opens a menu with one delete item. That item hands the
 * pressed position to DeleteFestivalListener.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 处理自定义节日列表的长按事件
 */
final class FestivalLongClickListener implements AdapterView.OnItemLongClickListener {
    private FestivalActivity activity;

    FestivalLongClickListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView adapter, View view, final int position, long id) {
        AlertDialog.Builder listViewMenuBuilder = new AlertDialog.Builder(activity);
        listViewMenuBuilder.setItems(new String[]{"删除"}, new DeleteFestivalListener(activity, position));
        AlertDialog listViewMenu = listViewMenuBuilder.create();
        listViewMenu.show();
        // Returning false reports the long press as not consumed, so the list may still treat the
        // touch as an ordinary item click.
        return false;
    }
}
