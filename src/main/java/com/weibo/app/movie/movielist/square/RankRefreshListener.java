/*
 * Pull-to-refresh hook for the rank screen; each pull calls the activity's reloadRank and does
 * nothing else.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RankRefreshListener implements OnRefreshListener {

    final MovieListSquareRankActivity activity;

    RankRefreshListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.reloadRank();
    }
}
