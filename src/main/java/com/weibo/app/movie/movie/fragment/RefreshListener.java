/*
 * A pull-down refresh on BaseRankFragment's list starts a new adapter load; RankLoadCallback later
 * completes the refresh.
 */
package com.weibo.app.movie.movie.fragment;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final BaseRankFragment brf;

    RefreshListener(BaseRankFragment brf) {
        super();
        this.brf = brf;
    }

    @Override
    public void onRefresh() {
        brf.loadData();
    }
}
