/*
 * Handles the confirm button of the add-festival dialog. It reads the month and day from the
 * dialog's date picker and the text from its comment field. When the text is non-empty, it appends
 * a date-prefixed entry to the activity's festival list, saves the whole list under the
 * "myfestival" key and refreshes the adapter. Otherwise it shows a toast and changes nothing.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

final class AddFestivalClickListener implements DialogInterface.OnClickListener {

    private FestivalActivity activity;

    AddFestivalClickListener(FestivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        View dialogView = activity.addDialogView;
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date);
        // DatePicker months are zero-based, so one is added; for example, March gives 2, which
        // becomes 3.
        String date = DateUtils.formatMonthDay(datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        String comment = ((EditText) dialogView.findViewById(R.id.comment))
                .getText().toString();
        if (comment != null && comment.length() != 0) {
            // The text follows the date with no separator; FestivalAdapter reads entries back by
            // fixed positions, taking the first four characters as month and day.
            activity.festivals.add(date + comment);
            SharedPreferences.Editor editor = activity.preferences.edit();
            // The whole list is rewritten on each add, so the stored value matches the in-memory
            // list after the commit.
            editor.putString("myfestival",
                    CommonUtils.joinList(activity.festivals));
            editor.commit();
            System.out.println("刷新解锁码SSSSSSSSSSSS" + activity.festivals.size());
            activity.adapter.updateList(activity.festivals);
        } else {
            CommonUtils.showToast("添加失败！请输入节日名或者提醒内容。",
                    activity);
        }
    }

}
