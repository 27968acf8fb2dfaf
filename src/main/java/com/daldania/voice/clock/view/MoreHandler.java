/*
 * Turns MoreView's points-query results into dialogs on the handler's thread. A message with arg1
 * 5 carries the point balance in what and opens a dialog to spend or earn points. Any other
 * message carries an error string in obj and opens a notice asking the user to check the network.
 * The button listeners receive the MoreView, so a spend can clear its loaded flag.
 */
package com.daldania.voice.clock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class MoreHandler extends Handler {
	private MoreView parent;
	MoreHandler(MoreView pa){
		parent=pa;
	}
	private void showDialogFromPts(MoreView target,int pts, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("提示");
		int requiredPts = 200;
		String msg = "首先对广告给您带来的困扰说声抱歉。永久关闭通知栏广告需要: " + requiredPts + " 积分"
				+ "。当前您有: " + pts + " 积分。";
		String title;
		// Example: with 150 points, 200 > 150, so the button reads earn points, and
		// MoreSpendListener opens the offers wall instead of spending.
		if (requiredPts > pts) {
			msg += "积分余额不足.故无法完成关闭广告的功能，请赚取积分后再试";
			title = "去赚积分";
		} else {
			msg += "点击继续将扣取 " + requiredPts + " 积分。是否继续？";
			title = "继续";
		}
		builder.setMessage(msg);
		builder.setPositiveButton(title, new MoreSpendListener(target,pts,ctx));
		builder.setNegativeButton("取消", new MoreCancelListener(target));
		builder.create().show();
	}
	private void showDialogFromNet(MoreView target,String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(target.context);
		builder.setTitle("提示");
		builder.setMessage(msg + "永久关闭通知栏广告需要积分。请检查网络后重试");
		builder.setPositiveButton("确定", new MoreOkListener(target));
		builder.create().show();
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == 5) {
			showDialogFromPts(parent,msg.what, parent.context);
		} else {
			showDialogFromNet(parent,(String) msg.obj);
		}
	}
}
