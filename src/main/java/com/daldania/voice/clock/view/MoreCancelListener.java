/*
 * Handles the negative button of the ad-removal dialog that MoreHandler builds. A click does
 * nothing beyond the dialog's own dismissal.
 */
package com.daldania.voice.clock.view;

import android.content.DialogInterface;

final class MoreCancelListener implements DialogInterface.OnClickListener {
	
	@SuppressWarnings("unused")
	private MoreView parent;
	MoreCancelListener(MoreView pa){
		parent=pa;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
