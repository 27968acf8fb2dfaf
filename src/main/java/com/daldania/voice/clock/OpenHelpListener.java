package com.daldania.voice.clock;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the help screen from the missing-recognizer dialog.
 */
final class OpenHelpListener implements DialogInterface.OnClickListener {
	private MostActivity activity;
	OpenHelpListener(MostActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, HelpActivity.class));
	}
}
