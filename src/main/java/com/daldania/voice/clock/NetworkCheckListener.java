/*
 * Runs before voice-password setup. Without an available network it shows a toast explaining that
 * a connection is needed and stops; otherwise it starts recognition with a prompt asking for the
 * new password.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

/**
 * 检查网络后开始设置语音密码
 */
final class NetworkCheckListener implements DialogInterface.OnClickListener {

    private VoiceClockActivity activity;

    NetworkCheckListener(VoiceClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!HelloAcitivy.isNetworkAvailable(activity)) { // 网络不可用
            CommonUtils.showToast("当前无可用网络（2G、3G、WIFI至少一种），无法设置语音密码，请检查网络是否连接正常后再试。", activity);
        } else { // 可用网络有效，开始语音识别
            activity.startRecognition("请说出新密码");
        }
    }
}
