/*
 * Shows the help layout and reveals its two promotional text views only when stopPush is unset and
 * CommonUtils.getAdSwitch returns "1", ignoring case.
 */
package com.daldania.voice.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 
 * 帮助页面
 * 
 * 
 */
public class HelpActivity extends Activity {

	private TextView adTextView, adTextView2;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		adTextView = (TextView) findViewById(R.id.ad_tx);
		adTextView2 = (TextView) findViewById(R.id.ad_tx2);
		preferences = getSharedPreferences(
				"com.daldania.voice.clock_preferences", Activity.MODE_PRIVATE);

		// The stopPush check comes first, so getAdSwitch is not consulted when the user has opted
		// out.
		if (!preferences.getBoolean("stopPush", false)
				&& CommonUtils.getAdSwitch(HelpActivity.this)
						.equalsIgnoreCase("1")) {
			adTextView.setVisibility(View.VISIBLE);
			adTextView2.setVisibility(View.VISIBLE);

		}

	}

}
