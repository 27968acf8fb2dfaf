/*
 * Builds the lock-screen settings list from an XML resource and shows each chosen list entry as
 * its summary. onCreate finds the four preferences by key; onResume fills their summaries from the
 * stored index strings and sets fresh change listeners, which keep the summaries current as values
 * change. onStop checks whether any process of this app is still in the foreground and, if none is
 * and isSoft is stored as false, ends the process.
 */
package com.daldania.voice.clock;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Settings screen for the lock-screen text size, text colour, date format and voice switch, all
 * stored in the "com.daldania.voice.clock_preferences" file.
 */
public class MostActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	/**
	 * Package-visible so the change listeners can set these summaries directly.
	 */
	ListPreference textSizePref;
	ListPreference textColorPref;
	ListPreference showDataPref;
	private CheckBoxPreference speakTypePref;
	private SharedPreferences prefs;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.most_preference);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = getSharedPreferences("com.daldania.voice.clock_preferences", MODE_PRIVATE);
		textSizePref = (ListPreference) findPreference("textsize");
		textColorPref = (ListPreference) findPreference("textcolor");
		showDataPref = (ListPreference) findPreference("showdata");
		speakTypePref = (CheckBoxPreference) findPreference("speakType");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Returning false leaves click handling to the default preference behaviour.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Stored values are index strings into the name arrays, e.g. the default "3" shows the
		// fourth textsizename entry; a non-numeric value throws NumberFormatException and an index
		// past the array end throws ArrayIndexOutOfBoundsException.
		textSizePref.setSummary("锁屏界面字体大小为:" + getResources().getStringArray(R.array.textsizename)[Integer.valueOf(prefs.getString("textsize", "3"))]);
		textColorPref.setSummary("锁屏界面字体颜色为:" + getResources().getStringArray(R.array.textcolorname)[Integer.valueOf(prefs.getString("textcolor", "0"))]);
		showDataPref.setSummary("锁屏界面日期显示方式:" + getResources().getStringArray(R.array.showname)[Integer.valueOf(prefs.getString("showdata", "2"))]);
		// The checkbox is only forced off here; a stored true leaves the state the preference
		// loaded itself.
		if (!prefs.getBoolean("speakType", true)) {
			speakTypePref.setChecked(false);
		}
		// New listener objects are set on every resume, replacing the previous ones.
		textSizePref.setOnPreferenceChangeListener(new TextSizeChangeListener(this));
		textColorPref.setOnPreferenceChangeListener(new TextColorChangeListener(this));
		showDataPref.setOnPreferenceChangeListener(new ShowDateFormatChangeListener(this));
		speakTypePref.setOnPreferenceChangeListener(new SpeakTypeChangeListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Looks for this app's process in the foreground. If none is found, inBackground stays true.
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		boolean inBackground = true;
		List<RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
		if (list != null) {
			for (RunningAppProcessInfo ai : list) {
				if (ai.processName.equals("com.daldania.voice.clock") && ai.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					inBackground = false;
					break;
				}
			}
		}
		if (inBackground) {
			// The process is ended only when isSoft is stored as false; a missing key counts as
			// true and leaves it running.
			if (!prefs.getBoolean("isSoft", true)) {
				System.out.println("getAndroidSDKVersion      " + CommonUtils.getSdkVersion());
				// Levels up to ECLAIR_MR1 (API 7) use the deprecated restartPackage, later ones
				// kill this process directly; a parse failure in getSdkVersion gives 0 and so also
				// takes the restartPackage path.
				if (CommonUtils.getSdkVersion() <= Build.VERSION_CODES.ECLAIR_MR1) {
					mActivityManager.restartPackage(getPackageName());
				} else {
					Process.killProcess(Process.myPid());
				}
			}
		}
		System.out.println("MainACTIVITY--------------------------------------------onStop");
	}
}
