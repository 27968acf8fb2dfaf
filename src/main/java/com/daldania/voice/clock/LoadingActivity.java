/*
 * Shows the loading layout as a splash and runs LoadingRunnable two seconds later, posted on the
 * logo view.
 */
package com.daldania.voice.clock;

import android.os.Bundle;
import android.view.View;

/**
 * 
 * 加载布局页面
 * 
 * 
 */
public class LoadingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loading);

		View view = findViewById(R.id.logo_iv);
		view.postDelayed(new LoadingRunnable(this), 2000);
	}

}
