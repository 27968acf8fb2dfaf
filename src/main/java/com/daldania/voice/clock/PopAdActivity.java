/*
 * Opens the AppConnect offers screen with the application context, then finishes right away so
 * this activity does not remain open.
 */
package com.daldania.voice.clock;

import android.os.Bundle;

import cn.waps.AppConnect;

public class PopAdActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConnect.getInstance(getApplicationContext()).showOffers(getApplicationContext());
		finish();
	}
}
