/*
 * Handles message 1 by formatting the current time as "HH:mm". It updates the activity's time and
 * date views only when the minute part differs from the last one seen; other messages just pass to
 * the base Handler.
 */
package com.daldania.voice.clock;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每秒刷新时间和日期显示
 */
final class ClockTickHandler extends Handler {
    private HelloAcitivy activity;

    ClockTickHandler(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // 获取当前系统日期
            SimpleDateFormat dformat = new SimpleDateFormat("HH:mm");
            long timenow = System.currentTimeMillis();
            String str = dformat.format(new Date(timenow));
            // substring(3) is the minutes part, for example "09:07" gives "07", so the views are
            // rewritten once per minute rather than on every tick.
            if (!str.substring(3).equals(activity.timeText)) {
                if (activity.randomPosition) {
                    // With random positioning on, the bottom layout is hidden at each minute
                    // change; ShowViewHandler makes it visible again.
                    activity.bottomLayout.setVisibility(View.INVISIBLE);
                }
                activity.timeView.setText(str);
                activity.dateView.setText(CommonUtils.formatDate(System.currentTimeMillis())
                        + "," + CommonUtils.getWeekdayName());
            }
            // Stored on every tick, so the next comparison is against this minute.
            activity.timeText = str.substring(3);
        }
        super.handleMessage(msg);
    }
}
