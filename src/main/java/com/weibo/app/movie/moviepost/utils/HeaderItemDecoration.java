/*
 * Adds empty space before the first row of a RecyclerView so that a separate header view appears
 * to sit above the list. The offset is the header height. getItemOffsets gives it to items whose
 * position is below the span count, at the top edge, or at the bottom edge when the header is
 * reversed.
 */
package com.weibo.app.movie.moviepost.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class HeaderItemDecoration extends RecyclerView.ItemDecoration {
	final RecyclerViewHeader header;
	private int spanCount;
	private int offset;

	public HeaderItemDecoration(RecyclerViewHeader header, RecyclerView.LayoutManager layoutManager,
			int offset) {
		this.header = header;

		// detect spanCount
		if (layoutManager.getClass() == LinearLayoutManager.class) {
			this.spanCount = 1;
		} else if (layoutManager.getClass() == GridLayoutManager.class) {
			this.spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			this.spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}

		this.offset = offset;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);

		// only the first row gets the header offset
		int fakeOffset = parent.getChildPosition(view) < spanCount ? offset : 0;

		if (header.reversed) {
			outRect.bottom = fakeOffset;
		} else {
			outRect.top = fakeOffset;
		}
	}
}
