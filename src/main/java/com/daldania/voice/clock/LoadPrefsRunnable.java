package com.daldania.voice.clock;

import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Reads lock-screen settings from preferences3 into the activity, then sends handler message 1 so
 * the screen can refresh.
 */
final class LoadPrefsRunnable implements Runnable {
    /**
     * Package-visible so TaskIdPollRunnable can reach the activity through this runnable.
     */
    final HelloAcitivy activity;

    LoadPrefsRunnable(HelloAcitivy activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 字体颜色
        activity.colorIndex = Integer.valueOf(activity.preferences3.getString("textcolor", "0"));
        // 字体大小
        activity.fontSizeIndex = Integer.valueOf(activity.preferences3.getString("textsize", "3"));
        ArrayList<String> festivalList = CommonUtils.splitToList(activity.preferences3.getString("myfestival", null));
        // 节日的内容
        activity.festivalText = DateUtils.getFestivalText(festivalList);
        activity.tomorrowText = DateUtils.getTomorrowText(festivalList);
        activity.nextTomorrowText = DateUtils.getNextTomorrowText(festivalList);
        // 语音解锁是否开启
        activity.voiceUnlockEnabled = activity.preferences3.getBoolean("voiceSecret", false);
        // 输入密码解锁是否开启
        activity.digitUnlockEnabled = activity.preferences3.getBoolean("numSecret", true);
        // 是否开启滑动解锁
        activity.exitOnFail = activity.preferences3.getBoolean("huadongSecret", true);
        // 连续几次语音验证失败后，开启输入密码解锁功能
        activity.voiceFailLimit = Integer.valueOf(activity.preferences3.getString("whenshownumbersecret", "2"));
        // 连续几次语音解锁失败后，自动解锁
        activity.totalFailLimit = Integer.valueOf(activity.preferences3.getString("nosecretlist", "10"));
        // 语音密码
        activity.voiceSecret = activity.preferences3.getString("secret", null);
        // 设置输入密码
        activity.digitSecret = activity.preferences3.getString("numbersecret", null);
        // 是否查看通知
        activity.statusBarLocked = activity.preferences3.getBoolean("isLookNotify", true);
        // 时钟运动开关
        activity.randomPosition = activity.preferences3.getBoolean("istimeshowup", true);
        // 背景图路径
        activity.backgroundPath = activity.preferences3.getString("backpath", null);
        // 网络状态
        activity.networkAvailable = HelloAcitivy.isNetworkAvailable(activity);
        // 底部显示内容的类型
        activity.bottomDisplayMode = Integer.valueOf(activity.preferences3.getString("showdata", "2"));
        // Date text is only prepared for display modes 1 and 2.
        if (activity.bottomDisplayMode == 1 || activity.bottomDisplayMode == 2) {
            activity.yinglidataText = DateUtils.getDateText();
        }
        if (activity.randomPosition) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            activity.screenHeight = dm.heightPixels;
            activity.screenWidth = dm.widthPixels;
            // Only one polling thread is started per activity, even if this runs again.
            if (activity.unlockThread == null) {
                activity.unlockThread = new Thread(new TaskIdPollRunnable(this));
                activity.unlockThread.start();
            }
        }
        // Sent last, so the handler sees every field set above.
        activity.handler.sendEmptyMessage(1);
    }
}
