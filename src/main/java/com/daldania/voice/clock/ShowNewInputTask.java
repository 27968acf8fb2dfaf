package com.daldania.voice.clock;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Task that opens the soft keyboard for the new-password field, posted to the UI thread.
 */
final class ShowNewInputTask implements Runnable {
	private SetNumSecretAcitivy activity;
	ShowNewInputTask(SetNumSecretAcitivy activity) {
		this.activity=activity;
	}
	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.newSecretInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.newSecretInput, 0);
	}
}
