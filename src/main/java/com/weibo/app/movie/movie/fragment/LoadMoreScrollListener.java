/*
 * Loads AllFilmFragment's next page of 21 items when scrolling stops with the last item visible.
 */
package com.weibo.app.movie.movie.fragment;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final AllFilmFragment aff;

    LoadMoreScrollListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// Without a filter, paging stops once the grid holds exactly 100 items.
				if (!aff.hasFilter && view.getCount() == 100) {
					return;
				}
				// The increment happens before the request, so pageIndex counts pages asked for,
				// not pages received.
				aff.requestPage(++aff.pageIndex, 21,
						aff.typeDictId, aff.nationDictId, aff.yearDictId);
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
