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
	public void onPayFinish(Context arg0, String arg1, int paySuccess,
			String paymentMethod, int balance, float payAmt, String feeLeft) {
		// paySuccess 0 means success: the pay view is closed and the order is confirmed with the
		// balance. Any other value only shows the payment method text.
		if (paySuccess == 0) {
			Toast.makeText(parent.context, paymentMethod + "：" + payAmt + "元",
					Toast.LENGTH_LONG).show();
			PayConnect.getInstance(parent.context).closePayView(arg0);
			PayConnect.getInstance(parent.context).confirm(arg1, balance);
		} else {
			Toast.makeText(parent.context, paymentMethod, Toast.LENGTH_LONG).show();
		}
	}
}
