/*
 * Holder for a title and a subtitle TextView, tied to a FestivalAdapter.
 */
package com.daldania.voice.clock;

import android.widget.TextView;

final class ItemViewHolder {
	private FestivalAdapter adapter;
	TextView subtitleView;
	TextView titleView;
	ItemViewHolder(FestivalAdapter adapter) {
		this.adapter=adapter;
	}
}
