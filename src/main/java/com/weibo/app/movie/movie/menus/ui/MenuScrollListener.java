/*
 * Fades the activity's overlay in as the list's first child scrolls away, reaching full opacity
 * once half of that child has left the top.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.support.v7.widget.RecyclerView;

class MenuScrollListener extends RecyclerView.OnScrollListener {

	final MovieMenuActivity activity;

	MenuScrollListener(MovieMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (activity.emptyView == null) {
			activity.emptyView = recyclerView.getChildAt(0);
		}
		int offset = activity.emptyView.getHeight() / 2;
		// Example: a 400 px tall child scrolled to top -100 gives 100 / 200 = 0.5 alpha; anything
		// above 1 is clamped to 1.
		float tmp = (float) -activity.emptyView.getTop() / offset;
		if (tmp > 1) {
			tmp = 1f;
		}
		activity.overlay.setAlpha(tmp);

		super.onScrolled(recyclerView, dx, dy);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	}
}
