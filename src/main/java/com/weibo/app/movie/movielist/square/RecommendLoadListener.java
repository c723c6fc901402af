/*
 * Callback for refresh loads of an existing adapter: success and failure alike only end the
 * pull-to-refresh animation, leaving the current content and state views in place.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;

import java.util.List;

class RecommendLoadListener implements CardRefreshCallback<List<MovieListItemInfo>> {

    final RecommendFragment fragment;

    RecommendLoadListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MovieListItemInfo> result) {
        this.fragment.refreshView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code) {
        this.fragment.refreshView.onRefreshComplete();
    }
}
