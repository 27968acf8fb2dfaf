/*
 * Click listener that keeps a reference to its host but does nothing when clicked.
 */
package com.calrelio.cooll;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	
	private ListenerHost host;
	EmptyClickListener(ListenerHost host) {
		this.host=host;
	}

	@Override
	public void onClick(View v) {
		
	}

}
