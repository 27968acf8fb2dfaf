/*
 * Screen for choosing a background image, saved as a file path under "backpath". onCreate draws a
 * saved image if there is one and wires the buttons for choosing a picture, resetting to the
 * default and going back. A result carrying pickRequestCode has its content Uri resolved to a file
 * path, which is saved and drawn at once.
 */
package com.daldania.voice.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.widget.Button;
import android.widget.RelativeLayout;

public class SelfHeadActivity extends Activity {
	SharedPreferences prefs;
	RelativeLayout backgroundLayout;
	private Button defaultButton;
	/**
	 * The only request code onActivityResult handles; other results are ignored.
	 */
	static int pickRequestCode = 1;
	private Button backButton;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			// Only the file-path column is requested; a provider without it gives column index -1,
			// so no path is read.
			String[] proj = {MediaColumns.DATA};
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null); // 查询用户所选图片的文件路径
			String path = null;
			if (cursor != null) {
				if (cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0) {
					path = cursor.getString(cursor.getColumnIndex(proj[0]));
				}
				System.out.println("path++++++" + path);
				cursor.close();
			}
			// A provider with no row or no file path leaves the saved background unchanged.
			if (path != null) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("backpath", path);
				editor.commit();
				// decodeFile returns null for an unreadable file, giving a drawable with no
				// bitmap, while the path is still saved.
				Drawable d = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path));
				backgroundLayout.setBackgroundDrawable(d);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfhead);
		prefs = getSharedPreferences("com.daldania.voice.clock_preferences", MODE_PRIVATE);
		defaultButton = (Button) findViewById(R.id.defaultbutton);
		Button choosePicButton = (Button) findViewById(R.id.choosepic_button);
		backgroundLayout = (RelativeLayout) findViewById(R.id.layout);
		// Listeners get this activity so they can reach prefs and backgroundLayout.
		choosePicButton.setOnClickListener(new ChoosePicClickListener(SelfHeadActivity.this));
		defaultButton.setOnClickListener(new DefaultBackgroundListener(SelfHeadActivity.this));
		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		// An empty value, whether unset or cleared by the default button, keeps the layout's own
		// background.
		String path = prefs.getString("backpath", "");
		if (path.length() > 0) {
			Drawable d = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path));
			backgroundLayout.setBackgroundDrawable(d);
		}
	}
}
