/*
 * Menu screen with three buttons that share one click handler, which dispatches on the view id.
 * About opens AboutActivity, share sends a fixed text through the system chooser, and rate opens
 * the app's store page.
 */
package com.daldania.voice.clock;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class AboutMainActivity extends BaseActivity implements View.OnClickListener{

	private Button aboutButton;
	private Button shareButton;
	private Button niceButton;
	
	
	
	@Override
	public void onClick(View v) {
		
		// Any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.about:
			Intent intent = new Intent(this,AboutActivity.class);
			this.startActivity(intent);
			break;
		case R.id.share:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			shareIntent.putExtra(Intent.EXTRA_TEXT, 
					"Hi,分享个好的软件给你."
			+"《语音解锁》--说话就可以解锁屏幕了。还有密码解锁，摇晃解锁，滑动解锁功能，你也下载试试吧。下载地址：http://gdown.baidu.com/data/wisegame/ed79345cbd512354/yuyinjiesuo.apk" );
			// The new-task flag lets the chosen sharing app start in its own task.
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			startActivity(Intent.createChooser(shareIntent, "分享有时也是一种快乐"));
			break;
		case R.id.nice:
			// With no app able to handle a market URI, a toast says so.
			Uri uri = Uri.parse("market://details?id=com.daldania.voice.clock");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				this.startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				CommonUtils.showToast("未找到应用市场", this);
			}
			break;

		default:
			break;
		}
		
		
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is shown over the lock screen with the wallpaper behind it.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
		setContentView(R.layout.aboutmain);
			
		aboutButton=(Button)this.findViewById(R.id.about);
		shareButton=(Button)this.findViewById(R.id.share);
		niceButton=(Button)this.findViewById(R.id.nice);
		
		aboutButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		niceButton.setOnClickListener(this);
	}

	

	
	
}
