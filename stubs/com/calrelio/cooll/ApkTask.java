/*
 * Stand-in for part of the push-ad SDK that this package carries (an ad service, not served or
 * rebuilt): the task that reports a finished download to the ad server. It sends nothing.
 */
package com.calrelio.cooll;

import android.content.Context;
import android.os.AsyncTask;

final class ApkTask extends AsyncTask<String, Void, Void> {
	ApkTask(Context context) {
	}

	@Override
	protected Void doInBackground(String... urlAndParams) {
		return null;
	}
}
