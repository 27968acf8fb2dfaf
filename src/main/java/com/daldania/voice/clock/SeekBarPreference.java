/*
 * Dialog preference that edits an int from 0 to 100 with a SeekBar inflated into the dialog.
 * onPrepareDialogBuilder builds the view and seeds the bar from the persisted value;
 * onDialogClosed reads the bar back and persists it only for the positive button.
 */
package com.daldania.voice.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference {

	private Context context = null;
	private View dialogView = null;
	private SeekBar seekBar = null;
	TextView valueText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.persistInt(10);
	}

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
	}

	@Override
	protected View onCreateDialogView() {
		return super.onCreateDialogView();
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			// seekBar is assigned in onPrepareDialogBuilder, which runs before the dialog can be
			// closed.
			this.persistInt(seekBar.getProgress());
		}
		super.onDialogClosed(positiveResult);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		LayoutInflater inf = LayoutInflater.from(context);
		dialogView = inf.inflate(R.layout.seekmain, null);
		seekBar = (SeekBar) dialogView.findViewById(R.id.seek);
		valueText = (TextView) dialogView.findViewById(R.id.text);
		seekBar.setMax(100);
		// 50 is used only when nothing has been persisted.
		seekBar.setProgress(getPersistedInt(50));
		builder.setView(dialogView);
		seekBar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this));
	}

	@Override
	public void setDialogTitle(CharSequence dialogTitle) {
		// Whatever title is passed, the fixed shake-sensitivity title (smaller is more sensitive)
		// is set instead.
		super.setDialogTitle("设置摇晃灵敏度(越少越灵敏)");
	}

}
