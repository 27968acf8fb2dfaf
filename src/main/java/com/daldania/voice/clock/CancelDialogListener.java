/*
 * Dialog button handler whose click does nothing itself, leaving the dialog's default dismissal as
 * the only effect.
 */
package com.daldania.voice.clock;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	private MostActivity activity;
	CancelDialogListener(MostActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
