/*
 * Runnable that disables the keyguard using the given VoiceService and registers three receivers
 * on that service: one for screen off, one for screen on, and one for call-state and outgoing-call
 * broadcasts. Each receiver is stored in a field of the service before it is registered.
 */
package com.daldania.voice.clock;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.util.Log;

final class ScreenReceiverRegistrar implements Runnable {
	private VoiceService service;
	ScreenReceiverRegistrar(VoiceService service) {
		this.service=service;
	}
	@Override
	public final void run() {
		Log.d("H3c", "in Server");
		KeyguardManager keyguardManager = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
		keyguardManager.newKeyguardLock("").disableKeyguard();
		// A separate filter is built for each receiver so each one gets only its own actions.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		service.screenOffReceiver = new VoiceService.ScreenOFFReceiver(service);
		service.registerReceiver(service.screenOffReceiver, filter);
		filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		service.screenOnReceiver = new VoiceService.ScreenONReceiver(service);
		service.registerReceiver(service.screenOnReceiver, filter);
		// One filter carries two actions, so the phone receiver gets both call-state changes and
		// outgoing-call broadcasts.
		filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		service.phoneStateReceiver = new VoiceService.PhoneStatReceiver(service);
		service.registerReceiver(service.phoneStateReceiver, filter);
	}
}
