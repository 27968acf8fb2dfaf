/*
 * Dialog button handler that asks the voice clock screen to start speech recognition, prompting
 * the user to say a new voice password.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class AskNewVoicePwdListener implements DialogInterface.OnClickListener {
	private VoiceClockActivity activity;
	AskNewVoicePwdListener(VoiceClockActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startRecognition("请说出新的语音密码");
	}
}
