/*
 * When isSoft is true or unset, schedules the lock-screen activity through AlarmManager after a
 * delay read from preferences and starts VoiceService; when isSoft is false the broadcast is
 * ignored.
 */
package com.daldania.voice.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class Receiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		System.out.println("REEEEEEEEEEEE-----"+intent.getAction());
		SharedPreferences prefs=context.getSharedPreferences("com.daldania.voice.clock_preferences", Context.MODE_PRIVATE);
		if(prefs.getBoolean("isSoft", true))
		{
			AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent sender = lockIntent(context);
		    // locklist holds seconds as a string: "5" fires 5000 ms from now and the default "0"
		    // fires immediately; set replaces an earlier alarm that uses an equal PendingIntent.
		    mAlarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (Integer.valueOf(prefs.getString("locklist", "0")) * 1000), sender);
		   context.startService(new Intent(context,VoiceService.class));
		  
		}
	}

	// The lock screen that the alarm opens; VoiceService cancels the same one.
	static PendingIntent lockIntent(Context context)
	{
		Intent start = new Intent(context, HelloAcitivy.class);
		start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and the same Intent give an equal PendingIntent on each call, which is
		// what lets another component cancel the alarm set here.
		return PendingIntent.getActivity(context, 0, start, 0);
	}
}
