/*
 * Keeps the header moving with the list. Each vertical delta is added to the header's
 * currentScroll, the header is shifted up by that total, and the event is then passed to the
 * header's own listener if one is set.
 */
package com.weibo.app.movie.moviepost.utils;

import android.support.v7.widget.RecyclerView;

class HeaderScrollListener extends RecyclerView.OnScrollListener {
	final RecyclerViewHeader header;

	HeaderScrollListener(RecyclerViewHeader header) {
		this.header = header;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Scrolling down 30 and then 10 gives currentScroll 40 and a translationY of −40.
		header.currentScroll += dy;
		header.setTranslationY(-header.currentScroll);
		if (header.scrollListener != null) {
			header.scrollListener.onScrolled(recyclerView, dx, dy);
		}
	}
}
