package com.daldania.voice.clock;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Task that opens the soft keyboard for the old-password field. It is posted to the UI thread.
 */
final class ShowOldInputTask implements Runnable {
	private SetNumSecretAcitivy activity;
	ShowOldInputTask(SetNumSecretAcitivy activity) {
		this.activity=activity;
	}
	@Override
	public final void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.oldSecretInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.oldSecretInput, 0);
	}
}
