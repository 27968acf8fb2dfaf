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
	public final void onClick(View view) {
		int previousPage = activity.currentPage - 1;
		int nextPage = 1 + activity.currentPage;
		// Example: currentPage 4 and tabIndex 0 give previousPage 3, and 3 % 3 = 0, so the pager
		// goes to page 3. At page 0, previousPage -1 never matches because Java's % keeps the sign.
		if (previousPage % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(previousPage);
		else if (nextPage % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(nextPage);
		else if (activity.currentPage % 3 == this.tabIndex)
			activity.viewPager.setCurrentItem(activity.currentPage);
	}
}
