/*
 * Click handler that restores the default background drawable and stores an empty "backpath", so
 * SelfHeadActivity's onCreate skips loading a custom image afterwards.
 */
package com.daldania.voice.clock;

import android.content.SharedPreferences;
import android.view.View;

final class DefaultBackgroundListener implements View.OnClickListener {
	private SelfHeadActivity activity;
	DefaultBackgroundListener(SelfHeadActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View view) {
		activity.backgroundLayout.setBackgroundResource(R.drawable.defbackground);
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("backpath", "");
		editor.commit();
	}
}
