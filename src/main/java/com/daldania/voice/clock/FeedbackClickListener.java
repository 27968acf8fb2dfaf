/*
 * Click handler on the about screen that opens the feedback screen of the AppConnect instance
 * obtained for that activity.
 */
package com.daldania.voice.clock;

import android.view.View;

import cn.waps.AppConnect;

final class FeedbackClickListener implements View.OnClickListener {
	private AboutActivity activity;
	FeedbackClickListener(AboutActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		AppConnect.getInstance(activity).showFeedback();
	}
}
