/*
 * Pull-to-refresh hook that reloads the recommend fragment's first page while keeping its adapter.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RecommendRefreshListener implements OnRefreshListener {

    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadList(true);
    }
}
