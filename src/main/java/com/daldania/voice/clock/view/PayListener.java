package com.daldania.voice.clock.view;

import android.content.Context;
import android.widget.Toast;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

final class PayListener implements PayResultListener {
	private SecretOptionView parent;
	PayListener(SecretOptionView pa){
		parent=pa;
	}
	@Override
	public void onPayFinish(Context payViewContext, String orderId, int resultCode,
			String resultString, int payType, float amount, String goodsName) {
		// resultCode 0 means paid: the pay view is closed and the order is confirmed with its pay
		// type. Any other code only shows the result text.
		if (resultCode == 0) {
			Toast.makeText(parent.context, resultString + "：" + amount + "元",
					Toast.LENGTH_LONG).show();
			PayConnect.getInstance(parent.context).closePayView(payViewContext);
			PayConnect.getInstance(parent.context).confirm(orderId, payType);
		} else {
			Toast.makeText(parent.context, resultString, Toast.LENGTH_LONG).show();
		}
	}
}
