/*
 * Dialog button handler that starts HelpActivity from the activity it was given;
 * SpeakTypeChangeListener uses it as the positive button of its dialog.
 */
package com.daldania.voice.clock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the help screen from the missing-recognizer dialogs.
 */
final class OpenHelpListener implements DialogInterface.OnClickListener {
	private Activity activity;
	OpenHelpListener(Activity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, HelpActivity.class));
	}
}
