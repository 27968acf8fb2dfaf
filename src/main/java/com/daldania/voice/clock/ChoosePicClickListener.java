/*
 * Starts the system picker for any image type and tags the request with
 * SelfHeadActivity.pickRequestCode, which lets the activity's result handler tell this reply apart
 * from others.
 */
package com.daldania.voice.clock;

import android.content.Intent;
import android.view.View;

/**
 * Asks the system for an image; SelfHeadActivity.onActivityResult stores its path.
 */
final class ChoosePicClickListener implements View.OnClickListener {
	private SelfHeadActivity activity;
	ChoosePicClickListener(SelfHeadActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, SelfHeadActivity.pickRequestCode);
	}
}
