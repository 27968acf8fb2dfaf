/*
 * Shows the dialogs of the voice-unlock activation flow from SecretOptionView's points callbacks.
 * For arg1 5 it first fills the parent's time stamp, activation text and device id. It then offers
 * three choices: spend 100 points, earn more, or pay 8 yuan through SecretPayListener. Other
 * messages show a network notice with the error text from obj.
 */
package com.daldania.voice.clock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wanpu.pay.PayConnect;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SecretHandler extends Handler {
	private SecretOptionView parent;
	SecretHandler(SecretOptionView pa){
		parent=pa;
	}
	private void showDialogFromNet(String msg, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		
		builder.setTitle("提示");
		builder.setMessage(msg + "您首次使用語音解鎖功能，如要永久使用该功能需要积分。"
				+ "请检查网络后重试");
		builder.setPositiveButton("确定", new SecretOkListener(parent));
		builder.create().show();
	}

	private void showDialogFromPts(int pts, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("提示");
		int contrastPts = 100;
		String tipMsg = "首次开启语音解锁功能需要: " + contrastPts + " 积分或者8元人民币开启该功能" + "。当前您有: " + pts
				+ " 积分。";
		String optMsg;
		// Example: 80 points is below 100, so the positive button reads earn points and
		// SecretSpendListener opens the offers wall. The pay button is added in both cases.
		if (contrastPts > pts) {
			tipMsg += "积分余额不足.无法永久开启该功能，请下载安装应用内任意推荐的应用赚取积分或直接支付8元（同时去除软件所以广告！强烈推荐！快捷安全）后直接开启说话解锁功能！";
			optMsg = "去赚积分";
		} else {
			tipMsg += "点击继续将扣取 " + contrastPts + " 积分。是否继续？";
			optMsg = "继续";
		
		}
		builder.setNegativeButton("支付8元立即激活", new SecretPayListener(parent,parent.context));
		builder.setMessage(tipMsg);
		builder.setPositiveButton(optMsg, new SecretSpendListener(parent,pts,ctx));
		
		builder.create().show();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == 5) {
			parent.timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date());
			parent.activateText = "激活" + parent.featureName;
			parent.deviceId = PayConnect.getInstance(parent.context).getDeviceId(
					parent.context);

			showDialogFromPts(msg.what, parent.context);
		} else {
			showDialogFromNet((String) msg.obj,  parent.context);
		}
	}
}
