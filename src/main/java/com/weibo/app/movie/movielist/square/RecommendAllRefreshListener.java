/*
 * Pull-to-refresh hook that makes the full recommend list screen reload through its reloadList
 * method.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RecommendAllRefreshListener implements OnRefreshListener {

    final MovieListRecommendAllActivity activity;

    RecommendAllRefreshListener(MovieListRecommendAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.reloadList();
    }
}
