/*
 * Acts on the positive button of the ad-removal dialog. It spends 200 points when the balance
 * captured when the dialog was built covers that amount; otherwise it opens the offers wall so the
 * user can earn more.
 */
package com.daldania.voice.clock.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.waps.AppConnect;

/**
 * 用户点击对话框中的“积分不足，点击赚取积分”后需要跳转
 */
final class MoreSpendListener implements DialogInterface.OnClickListener {
	private final int requiredPts;
	private final int nowPts;
	private final Context context;
	private MoreView parent;
	MoreSpendListener(MoreView pa,int points, Context ctx){
		parent=pa;
		requiredPts = 200;//此处为扣除的积分数，需要根据实际修改
		nowPts = points;
		context = ctx;
	}

	@Override
	public void onClick(DialogInterface dlg, int position) {
		if (requiredPts <= nowPts) {
			AppConnect.getInstance(context).spendPoints(requiredPts,
					this.parent);
			// Clearing loaded sends MoreView's next points callback down the branch that records
			// ads as removed, as long as the new total is not higher than the stored one.
			parent.loaded = false;
		} else {
			AppConnect.getInstance(context).showOffers(context);
		}
	}
}
