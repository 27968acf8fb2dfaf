/*
 * Handles the positive button of the network-error dialog. A click does nothing beyond the
 * dialog's own dismissal.
 */
package com.daldania.voice.clock.view;

import android.content.DialogInterface;

final class SecretOkListener implements DialogInterface.OnClickListener {
	private SecretOptionView parent;
	SecretOkListener(SecretOptionView pa){
		parent=pa;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
