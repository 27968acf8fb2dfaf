/*
 * Saves the voice password picked from a list of candidates. The chosen string is written under
 * "secret", shown in the activity's secretText and confirmed with a toast. A second toast warns
 * that longer passwords may be harder to recognise.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 处理语音密码选择对话框的点击响应
 */
final class SecretChoiceListener implements DialogInterface.OnClickListener {
    private VoiceClockActivity activity;
    private final String[] secrets;

    SecretChoiceListener(VoiceClockActivity activity, String[] secrets) {
        this.activity = activity;
        this.secrets = secrets;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        // which is the index of the tapped item and must lie within secrets.
        editor.putString("secret", secrets[which]);
        activity.secretText.setText("(当前密码:" + secrets[which] + ")");
        editor.commit();
        Toast.makeText(activity, "语音密码设置成功请牢记", Toast.LENGTH_LONG).show();
        // A seven-character password triggers the extra toast; a six-character one does not.
        if (secrets[which].length() > 6) {
            Toast.makeText(activity, "您的语音密码长度稍长可能会增加识别的难度。", Toast.LENGTH_LONG).show();
        }
    }
}
