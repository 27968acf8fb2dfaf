/*
 * Lets a ViewPager with thousands of positions reuse three fixed views, so paging never creates or
 * destroys a view.
 */
package com.daldania.voice.clock;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the main screen: page i shows view i % 3, so the pager wraps both ways from
 * START_PAGE. Each view is added once and stays in the pager, because the pages kept beside the
 * current one always include all three views; a view that comes back for another page asks the
 * pager for a layout, which places it at that page.
 */
final class LoopPagerAdapter extends PagerAdapter {
	/**
	 * With 3000 pages, START_PAGE is 1500, so an end is 1500 swipes away in either direction; 1500
	 * modulo 3 is 0, so paging starts on views[0].
	 */
	static final int PAGE_COUNT = 3000;
	static final int START_PAGE = PAGE_COUNT / 2;
	private final View[] views;

	LoopPagerAdapter(View[] views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views[position % views.length];
		if (view.getParent() == null) {
			container.addView(view);
		} else {
			container.requestLayout();
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
