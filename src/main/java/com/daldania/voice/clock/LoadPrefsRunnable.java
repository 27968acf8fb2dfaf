/*
 * Copies each lock-screen setting from the activity's preferences into HelloAcitivy fields and
 * derives three festival texts from the stored festival list through DateUtils. When random
 * positioning is on, it records the screen size and starts the clock-moving thread. It finishes by
 * sending message 1 to the activity's handler so the display refreshes with the loaded values.
 */
package com.daldania.voice.clock;

import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Reads lock-screen settings from preferences into the activity, then sends handler message 1 so
 * the screen can refresh.
 */
final class LoadPrefsRunnable implements Runnable {
    /**
     * Package-visible so ClockMoveRunnable can reach the activity through this runnable.
     */
    final HelloAcitivy activity;

    LoadPrefsRunnable(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 字体颜色
        activity.colorIndex = Integer.valueOf(activity.preferences.getString("textcolor", "0"));
        // 字体大小
        activity.fontSizeIndex = Integer.valueOf(activity.preferences.getString("textsize", "3"));
        // One parsed list feeds all three DateUtils calls; when the key is absent, null is passed
        // to splitToList.
        ArrayList<String> festivalList = CommonUtils.splitToList(activity.preferences.getString("myfestival", null));
        // 节日的内容
        activity.festivalText = DateUtils.getFestivalText(festivalList);
        activity.tomorrowText = DateUtils.getTomorrowText(festivalList);
        activity.nextTomorrowText = DateUtils.getNextTomorrowText(festivalList);
        // 语音解锁是否开启
        activity.voiceUnlockEnabled = activity.preferences.getBoolean("voiceSecret", false);
        // 输入密码解锁是否开启
        activity.digitUnlockEnabled = activity.preferences.getBoolean("numSecret", true);
        // 是否开启滑动解锁
        activity.slideUnlockEnabled = activity.preferences.getBoolean("huadongSecret", true);
        // 连续几次语音验证失败后，开启输入密码解锁功能
        activity.voiceFailLimit = Integer.valueOf(activity.preferences.getString("whenshownumbersecret", "2"));
        // 连续几次语音解锁失败后，自动解锁
        activity.totalFailLimit = Integer.valueOf(activity.preferences.getString("nosecretlist", "10"));
        // 语音密码
        activity.voiceSecret = activity.preferences.getString("secret", null);
        // 设置输入密码
        activity.digitSecret = activity.preferences.getString("numbersecret", null);
        // 是否查看通知
        activity.statusBarAllowed = activity.preferences.getBoolean("isLookNotify", true);
        // 时钟运动开关
        activity.randomPosition = activity.preferences.getBoolean("istimeshowup", true);
        // 背景图路径
        activity.backgroundPath = activity.preferences.getString("backpath", null);
        // 网络状态
        activity.networkAvailable = HelloAcitivy.isNetworkAvailable(activity);
        // 底部显示内容的类型
        activity.bottomDisplayMode = Integer.valueOf(activity.preferences.getString("showdata", "2"));
        // The date text is computed only for display modes 1 and 2; in other modes lunarDateText
        // keeps its previous value.
        if (activity.bottomDisplayMode == 1 || activity.bottomDisplayMode == 2) {
            activity.lunarDateText = DateUtils.getDateText();
        }
        if (activity.randomPosition) {
            // Screen width and height are stored on the activity only when random positioning is
            // on.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            activity.screenHeight = dm.heightPixels;
            activity.screenWidth = dm.widthPixels;
            // Only one moving thread is started per activity, even if this runs again.
            if (activity.moveThread == null) {
                activity.moveThread = new Thread(new ClockMoveRunnable(this));
                activity.moveThread.start();
            }
        }
        // Sent last, so the handler runs after every field above has been assigned.
        activity.handler.sendEmptyMessage(1);
    }
}
