/*
 * Stand-in for the wanpu payment SDK (a billing service, not served): receives a payment's outcome;
 * a resultCode of 0 means paid.
 */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
	void onPayFinish(Context context, String orderId, int resultCode, String resultString,
			int payType, float amount, String goodsName);
}
