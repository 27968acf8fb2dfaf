/*
 * Base for the app's screens, reading the isSoft preference on each resume and, on each stop,
 * ending the app's process when the app is no longer in the foreground and isSoft is false.
 * Foreground status comes from scanning running processes for this package with foreground
 * importance.
 */
package com.daldania.voice.clock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public class BaseActivity extends Activity{
	
	private SharedPreferences preferences;
	
	private boolean isSoft;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate must run before onResume, which reads from this preferences object.
		preferences = this.getSharedPreferences("com.daldania.voice.clock_preferences", Context.MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Defaults to true, so unless the setting was saved as false, stopping never ends the
		// process.
		isSoft = preferences.getBoolean("isSoft", true);
	}

	@Override
	protected void onStop() {
		
		super.onStop();
		
		ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE); 
	    List<RunningAppProcessInfo> appProcesses = activityManager .getRunningAppProcesses(); 
	    
	    // true unless this app's process is currently in the foreground
	    boolean inBackground = true;
	    // If the process list is null, inBackground stays true.
	    if(appProcesses != null){
		     Iterator<RunningAppProcessInfo> it = appProcesses.iterator(); 
		     while(it.hasNext()){ 
		    	 RunningAppProcessInfo appProcessInfo = it.next();
		    	 // The process name must match exactly.
		    	 if(appProcessInfo.processName.equals("com.daldania.voice.clock")&&appProcessInfo.importance==RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
		    		 inBackground = false;
		    		 break; 
		    	 }
		     } 
	    }
	    
	    
	    if(inBackground&&!isSoft){
	    System.out.println("getAndroidSDKVersion      "+CommonUtils.getSdkVersion());
	    // On API level 7 and below the package is restarted through ActivityManager; on later
	    // levels the app kills its own process.
	    if (CommonUtils.getSdkVersion() <= Build.VERSION_CODES.ECLAIR_MR1) {
	        activityManager.restartPackage(getPackageName());
	    } else {  
	        android.os.Process.killProcess(android.os.Process.myPid());
	    }
	    }
	}

	
	
}
