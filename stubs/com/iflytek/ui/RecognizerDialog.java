/*
 * Stand-in for iFlytek's speech SDK (a cloud recognizer, not served): a plain dialog with the title
 * it is given. It records and recognises nothing; results reach the listener only from whoever
 * drives it.
 */
package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;

import com.iflytek.speech.SpeechConfig;

public class RecognizerDialog extends Dialog {
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, String params) {
		super(context);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void showErrorView(boolean showError, boolean showRetry) {
	}

	public void setEngine(String engine, String params, String grammar) {
	}

	public void setSampleRate(SpeechConfig.RATE rate) {
	}

	public void destory() {
		listener = null;
	}
}
