/*
 * Click handler that closes the about screen by finishing the activity given to its constructor.
 */
package com.daldania.voice.clock;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private AboutActivity activity;
	CloseClickListener(AboutActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
