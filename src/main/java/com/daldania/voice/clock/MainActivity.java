/*
 * Settings screen built from R.xml.setting_preference. onCreate writes summaries from the stored
 * values of the digit-password threshold, the auto-unlock threshold and the screen-off lock delay.
 * It then gives each list and the isSoft checkbox a change listener that handles later edits.
 * onStop checks whether this app's process is still in the foreground; if it is not and isSoft is
 * unchecked, the process is ended.
 */
package com.daldania.voice.clock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;

import java.util.List;

public class MainActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	ListPreference whenShowNumberSecretPref;
	ListPreference noSecretListPref;
	ListPreference lockListPref;
	private CheckBoxPreference softPref;

	private SharedPreferences preferences;

	private LayoutInflater layoutInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.setting_preference);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		preferences = getSharedPreferences("com.daldania.voice.clock_preferences", MODE_PRIVATE);

		// Load preferences to member variables

		whenShowNumberSecretPref = (ListPreference) findPreference("whenshownumbersecret");
		softPref = (CheckBoxPreference) findPreference("isSoft");
		noSecretListPref=(ListPreference)findPreference("nosecretlist");
		lockListPref=(ListPreference)findPreference("locklist");
		
		// List preferences store strings, so the counts are parsed as integers; the defaults 2, 10
		// and 0 apply when a key is missing, and a non-numeric value makes Integer.valueOf throw.
		int whenShowNum = Integer.valueOf(preferences.getString(
				"whenshownumbersecret", "2"));
		
		// 数字密码文本
			whenShowNumberSecretPref.setSummary("连续语音验证失败  " +whenShowNum + " 次后开启密码解锁");
			noSecretListPref.setSummary("连续语音解锁失败 "+preferences.getString("nosecretlist", "10")+"次后自动解锁");
			
			// A delay of 0 means the lock screen shows as soon as the screen turns off; any other
			// value is formatted by CommonUtils.formatDuration into the summary.
			int sleep=Integer.valueOf(preferences.getString("locklist", "0"));
			if(sleep==0){
				lockListPref.setSummary("屏幕关闭后直接进入锁屏界面");
			}else{
				lockListPref.setSummary("屏幕关闭"+CommonUtils.formatDuration(Integer.valueOf(preferences.getString("locklist", "0")))+"内点亮屏幕直接解锁");
			}
		
		
		whenShowNumberSecretPref
				.setOnPreferenceChangeListener(new UnlockFailCountListener(
						this));
		noSecretListPref
				.setOnPreferenceChangeListener(new VoiceFailCountListener(
						this));
		lockListPref.setOnPreferenceChangeListener(new ScreenOffTimeListener(this));
		softPref.setOnPreferenceChangeListener(new ServiceToggleListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Scans running processes for this package's process name. Only IMPORTANCE_FOREGROUND clears
	 * the background flag, so a null list counts as backgrounded.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager
				.getRunningAppProcesses();
		boolean appIsBroughtToBackground = true;
		if (appProcessInfos != null) { // 检查返回列表，判断当前应用是否在前台
			for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
				if (appProcessInfo.processName
						.equals("com.daldania.voice.clock")) {
					if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						appIsBroughtToBackground = false;
						break;
					}
				}
			}

		}

		// With isSoft unchecked and the app in the background, the process ends: restartPackage on
		// API 7 and below, killProcess on newer systems.
		if (appIsBroughtToBackground && !softPref.isChecked()) {
			System.out.println("getAndroidSDKVersion      "
					+ CommonUtils.getSdkVersion());
			if (CommonUtils.getSdkVersion() <= Build.VERSION_CODES.ECLAIR_MR1) {
				activityManager.restartPackage(getPackageName());

			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}

		System.out
				.println("MainACTIVITY--------------------------------------------onStop");

	}

}
