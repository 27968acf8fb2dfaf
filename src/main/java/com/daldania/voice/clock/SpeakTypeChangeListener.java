/*
 * Guards turning the voice switch on: if no installed activity handles speech recognition, it
 * shows a dialog offering help or dismissal and rejects the change. Turning it off, or on with a
 * recognizer present, is accepted.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;
import android.speech.RecognizerIntent;

final class SpeakTypeChangeListener implements Preference.OnPreferenceChangeListener {
	private MostActivity activity;
	SpeakTypeChangeListener(MostActivity activity) {
		this.activity=activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		Boolean flag = (Boolean) newValue;
		if (flag) {
			// 检查设备上是否有可处理语音识别的应用
			if (activity.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("提示");
				builder.setMessage("当前设备未安装google语音搜索，请安装后再试,详情请查看帮助");
				builder.setNegativeButton("知道了", new CancelDialogListener(activity));
				builder.setPositiveButton("查看帮助", new OpenHelpListener(activity));
				builder.create().show();
				// Returning false keeps the checkbox off and leaves the stored value unchanged.
				return false;
			}
		}
		return true;
	}
}
