package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movielist.square.adapter.LoadErrorCallback;

/**
 * Rebuilds the header title for the given count, first removing any earlier header from the list,
 * and adds it below the rank rows.
 */
class RecommendHeaderListener implements LoadErrorCallback {

    final RecommendFragment fragment;

    RecommendHeaderListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int count) {
        if (this.fragment.headerView != null) {
            this.fragment.listView.removeHeaderView(this.fragment.headerView);
        }

        this.fragment.headerView = this.fragment.createHeaderView(count);
        this.fragment.listView.addHeaderView(this.fragment.headerView);
    }
}
