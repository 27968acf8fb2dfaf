/*
 * Stand-in for the wanpu payment SDK (a billing service, not served). Every payment answers unpaid
 * through its listener; nothing is charged and no pay screen opens.
 */
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

public class PayConnect {
	private static PayConnect instance;

	public static synchronized PayConnect getInstance(Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	public void pay(Context context, String orderId, String userId, float price,
			String goodsName, String goodsDesc, String notifyUrl, PayResultListener listener) {
		listener.onPayFinish(context, orderId, -1, "未完成支付", 0, price, goodsName);
	}

	public void closePayView(Context context) {
	}

	public void confirm(String orderId, int payType) {
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
