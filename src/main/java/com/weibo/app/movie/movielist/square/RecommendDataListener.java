/*
 * Callback for a fresh adapter's first page: it flips the loading controller to content or error,
 * but leaves any pull-to-refresh animation to other callbacks.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movielist.model.MovieListItemInfo;

import java.util.List;

class RecommendDataListener implements com.weibo.app.movie.base.ui.CardRefreshCallback<List<MovieListItemInfo>> {

    final RecommendFragment fragment;

    RecommendDataListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MovieListItemInfo> result) {
        this.fragment.loadingController.showContent();
    }

    @Override
    public void onFailure(int code) {
        this.fragment.loadingController.showError();
    }
}
