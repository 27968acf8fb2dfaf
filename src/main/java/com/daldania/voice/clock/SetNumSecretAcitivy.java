/*
 * Screen for setting or changing a numeric password stored under "numbersecret". With no saved
 * password the old-password row is hidden and only the new entry and its repeat are checked;
 * otherwise the old entry must match the saved one first. A valid save stores the trimmed new
 * value and closes the screen; each failure shows a toast and leaves the screen open. onCreate
 * also posts a delayed task that opens the keyboard on the first field to fill.
 */
package com.daldania.voice.clock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SetNumSecretAcitivy extends BaseActivity implements View.OnClickListener {
	private Button backButton;
	private Button saveButton;
	private SharedPreferences prefs;
	private String savedSecret;
	private TextView hintText;
	EditText oldSecretInput;
	EditText newSecretInput;
	private LinearLayout oldLayout;
	private EditText secondInput;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.save:
			// isShown is false when oldLayout is INVISIBLE, which is how first-time setup is told
			// apart from a change.
			if (oldSecretInput.isShown()) {
				// savedSecret is non-null here because a null one hides oldLayout; comparison
				// trims and ignores case, so " 1234 " matches a saved "1234".
				if (oldSecretInput.getText().toString().trim().equalsIgnoreCase(savedSecret)) {
					// Both new fields must be non-empty after trimming; their characters are not
					// checked here.
					if ((newSecretInput.getText().toString().trim().length() > 0) && (secondInput.getText().toString().trim().length() > 0)) {
						if (newSecretInput.getText().toString().trim().equalsIgnoreCase(secondInput.getText().toString().trim())) {
							SharedPreferences.Editor editor = prefs.edit();
							// The trimmed text is stored, so the saved value has no leading or
							// trailing spaces.
							editor.putString("numbersecret", newSecretInput.getText().toString().trim());
							editor.commit();
							CommonUtils.showToast("数字密码设置成功，请牢记",this);
							finish();
						} else CommonUtils.showToast("两次输入密码不同",this);
					} else CommonUtils.showToast("输入的新密码格式有误",this);
				} else CommonUtils.showToast("修改失败，原密码输入不正确",this);
			} else {
				// trim never returns null, so only the two length tests decide this branch.
				if ((newSecretInput.getText().toString().trim() != null) && (secondInput.getText().toString().trim() != null) && (newSecretInput.getText().toString().trim().length() > 0)
						&& (secondInput.getText().toString().trim().length() > 0)) {
					if (newSecretInput.getText().toString().trim().equalsIgnoreCase(secondInput.getText().toString().trim())) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("numbersecret", newSecretInput.getText().toString().trim());
						editor.commit();
						CommonUtils.showToast("数字密码设置成功，请牢记",this);
						finish();
					} else CommonUtils.showToast("两次输入密码不同",this);
				} else CommonUtils.showToast("输入的新密码格式有误",this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setnumsecret);
		prefs = getSharedPreferences("com.daldania.voice.clock_preferences", MODE_PRIVATE);
		// Read once in onCreate; null means no password exists yet and selects the first-time
		// layout below.
		savedSecret = prefs.getString("numbersecret", null);
		backButton = (Button) findViewById(R.id.back);
		saveButton = (Button) findViewById(R.id.save);
		hintText = (TextView) findViewById(R.id.newText);
		oldSecretInput = (EditText) findViewById(R.id.oldsecret);
		newSecretInput = (EditText) findViewById(R.id.newsecret);
		secondInput = (EditText) findViewById(R.id.secondinput);
		oldLayout = (LinearLayout) findViewById(R.id.oldlayout);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		if (savedSecret == null) {
			// INVISIBLE hides the row but keeps its space in the layout.
			oldLayout.setVisibility(View.INVISIBLE);
			hintText.setText("请输入密码:");
			newSecretInput.setFocusable(true);
			newSecretInput.setFocusableInTouchMode(true);
			newSecretInput.requestFocus();
			// The keyboard is requested after 599 ms on the main thread, once the focus request
			// has been made.
			newSecretInput.postDelayed(new ShowNewInputTask(this), 599);
		} else {
			oldSecretInput.setFocusable(true);
			oldSecretInput.setFocusableInTouchMode(true);
			oldSecretInput.requestFocus();
			oldSecretInput.postDelayed(new ShowOldInputTask(this), 599);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
