/*
 * Click handler that closes the background-choosing screen by finishing the activity given to its
 * constructor.
 */
package com.daldania.voice.clock;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private SelfHeadActivity activity;

	BackClickListener(SelfHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
