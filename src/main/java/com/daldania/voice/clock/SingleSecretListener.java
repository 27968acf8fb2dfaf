/*
 * Saves the first candidate as the voice password, whichever item was clicked. It is written under
 * "secret", shown in secretText and confirmed with a toast, plus a warning toast when it exceeds
 * six characters.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 语音密码设置
 */
final class SingleSecretListener implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;
    private final String[] secrets;


    SingleSecretListener(VoiceClockActivity activity, String[] secrets) {
        this.activity = activity;
        this.secrets = secrets;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        // The which index is ignored, so secrets must hold at least one element.
        editor.putString("secret", secrets[0]);
        activity.secretText.setText("(当前密码:" + secrets[0] + ")");
        editor.commit();
        Toast.makeText(activity, "语音密码设置成功请牢记", Toast.LENGTH_LONG).show();
        if (secrets[0].length() > 6) {
            Toast.makeText(activity, "您的语音密码长度稍长可能会增加识别的难度。", Toast.LENGTH_LONG).show();
        }
    }
}
