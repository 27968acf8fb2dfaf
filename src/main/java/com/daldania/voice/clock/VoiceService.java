/*
 * Stays running only to hold three broadcast receivers, which ScreenReceiverRegistrar sets up when
 * the service is created and onDestroy unregisters. Screen-off schedules the lock screen on
 * AlarmManager, while screen-on and phone-state both call cancelLock, so the lock appears only if
 * the screen stays off through the chosen delay.
 */
package com.daldania.voice.clock;

import android.app.AlarmManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 锁屏服务：注册熄屏、亮屏和来电广播接收器，熄屏后按设置的延迟显示锁屏界面
 */
public class VoiceService extends Service {

	BroadcastReceiver screenOffReceiver;
	BroadcastReceiver screenOnReceiver;
	BroadcastReceiver phoneStateReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		new ScreenReceiverRegistrar(this).run();
	}

	@Override
	public void onDestroy() {
		// unregisterReceiver throws for a receiver that was never registered, so all three fields
		// must be set by this point.
		unregisterReceiver(screenOffReceiver);
		unregisterReceiver(screenOnReceiver);
		unregisterReceiver(phoneStateReceiver);
		super.onDestroy();
	}

	// 取消尚未触发的锁屏闹钟
	final void cancelLock() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// cancel matches by an equal PendingIntent, so lockIntent must build the same one that was
		// used when scheduling.
		alarmManager.cancel(Receiver.lockIntent(this));
	}

	/** 熄屏：与开机广播一样安排锁屏界面 */
	static final class ScreenOFFReceiver extends Receiver {
		ScreenOFFReceiver(VoiceService service) {
		}
	}

	/** 亮屏：延迟时间内点亮屏幕直接解锁 */
	static class ScreenONReceiver extends BroadcastReceiver {
		private VoiceService service;

		ScreenONReceiver(VoiceService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			service.cancelLock();
		}
	}

	/** 来电或去电：不让锁屏界面盖住通话 */
	static final class PhoneStatReceiver extends ScreenONReceiver {
		PhoneStatReceiver(VoiceService service) {
			super(service);
		}
	}
}
