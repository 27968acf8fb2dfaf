/*
 * A plain container that inflates the setsecret layout to fill itself. It keeps the context it was
 * built with but adds no behavior of its own.
 */
package com.daldania.voice.clock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daldania.voice.clock.R;

public final class SecretView extends LinearLayout{
	private View rootView;

	public SecretView(Context ctx) {
		super(ctx);
		LayoutInflater factory = LayoutInflater.from(ctx);
		this.context = ctx;
		rootView = factory.inflate(R.layout.setsecret, null);
		this.addView(rootView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	private Context context;
}
