package com.daldania.voice.clock;

import android.view.View;

/**
 * Tab click handler that moves the pager to the page next to or at the current one whose position
 * mod 3 equals this tab.
 */
public final class PagerTabClickListener implements View.OnClickListener {
	private VoiceClockActivity activity;
	private int tabIndex = 0;

	public PagerTabClickListener(VoiceClockActivity activity, int tabIndex) {
		this.activity= activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public final void onClick(View paramView) {
		int i = activity.currentPage - 1;
		int j = 1 + activity.currentPage;
		// Example: currentPage 4 and tabIndex 0 give i = 3, and 3 % 3 = 0, so the pager goes to
		// page 3. At page 0, i = -1 never matches because Java's % keeps the sign.
		if (i % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(i);
		else if (j % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(j);
		else if (activity.currentPage % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(activity.currentPage);
	}
};
