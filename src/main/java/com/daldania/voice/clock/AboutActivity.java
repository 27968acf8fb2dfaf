/*
 * Builds the about screen: a phone line whose number opens an SMS app, the installed version, a
 * back button, and a subscribe button shown only when the ad switch reads "1".
 */
package com.daldania.voice.clock;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends BaseActivity{

	
	private Button backButton;
	
	private TextView versionText;
	
	
	private Button subscribeButton;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);
		TextView phone = (TextView) this.findViewById(R.id.phone);
		SpannableString ss = new SpannableString("电话: 13000000000(只接受短信咨询)");
		// Characters 4 to 14 are the 11 digits after the four-character label, so only the number
		// is the tappable sms: link.
		ss.setSpan(new URLSpan("sms:13000000000"), 4, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        phone.append(ss);    
		phone.setMovementMethod(LinkMovementMethod.getInstance());
		
		
		versionText=(TextView)this.findViewById(R.id.version);
		subscribeButton=(Button)this.findViewById(R.id.usersubbjust);
		// Otherwise the button keeps whatever visibility the layout gives it, but it still gets
		// its listener below.
		if(CommonUtils.getAdSwitch(this).equalsIgnoreCase("1")){
			subscribeButton.setVisibility(android.view.View.VISIBLE);
		}
		try {
			// If the version lookup fails, the version text keeps its layout value.
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionText.setText("V"+packageInfo.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		backButton=(Button)this.findViewById(R.id.back);
		
		backButton.setOnClickListener(new CloseClickListener(this));
		subscribeButton.setOnClickListener(new FeedbackClickListener(this));
		
	}

}
