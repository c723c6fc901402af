/*
 * Ends a pull-down refresh on AllFilmFragment's grid right away, without loading anything.
 */
package com.weibo.app.movie.movie.fragment;

import com.weibo.app.movie.gridview.pulltorefresh.OnDownPullRefreshListener;

class DownPullRefreshListener implements OnDownPullRefreshListener {
    final AllFilmFragment aff;

    DownPullRefreshListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

	@Override
	public void onPullDownRefresh() {
		aff.gridView.onRefreshComplete();
	}
	
}
