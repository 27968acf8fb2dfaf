/*
 * Connects the activation dialog's button to the payment SDK. It reads the order details that the
 * SecretOptionView holds at click time and hands the outcome to a PayListener for that same view.
 */
package com.daldania.voice.clock.view;

import android.content.Context;
import android.content.DialogInterface;

import com.wanpu.pay.PayConnect;

/**
 * 用户点击对话框中的“支付8元立即激活”后开始支付
 */
final class SecretPayListener implements DialogInterface.OnClickListener {
	private final Context context;
	private SecretOptionView parent;
	SecretPayListener(SecretOptionView pa, Context ctx){
		parent=pa;
		context = ctx;
	}

	@Override
	public void onClick(DialogInterface dlg, int position) {
		// The order is the data SecretHandler left on the view; the price is 8 yuan.
		PayConnect.getInstance(context).pay(context, parent.timeStamp + parent.deviceId,
				parent.deviceId, parent.price, parent.featureName, parent.activateText,
				parent.notifyUrl, new PayListener(parent));
	}
}
