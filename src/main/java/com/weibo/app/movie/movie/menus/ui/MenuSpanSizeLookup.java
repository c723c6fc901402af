/*
 * Grid span lookup that gives the item at position maxCount - 1 the whole row and every other item
 * one span, and toggles the adapter's footer as a side effect of each lookup.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.support.v7.widget.GridLayoutManager;

import com.weibo.app.movie.movie.menus.adapter.BaseRecyclerAdapter;

class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final MovieMenuActivity activity;
	final GridLayoutManager layoutManager;

	MenuSpanSizeLookup(MovieMenuActivity activity, GridLayoutManager layoutManager) {
		this.activity = activity;
		this.layoutManager = layoutManager;
	}

	@Override
	public int getSpanSize(int position) {
		int spanSize = 1;
		// With maxCount 20, position 19 spans all columns and expands the footer; any other
		// position collapses it, so the footer state follows whichever position was asked about
		// last.
		if (position == BaseRecyclerAdapter.maxCount - 1) {
			activity.recyclerAdapter.expandFooter();
			spanSize = layoutManager.getSpanCount();
		} else {
			activity.recyclerAdapter.collapseFooter();
			spanSize = 1;
		}

		return spanSize;
	}

}
