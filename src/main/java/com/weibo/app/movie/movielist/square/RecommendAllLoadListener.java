/*
 * Load callback for the full recommend list that always ends pull-to-refresh and then picks the
 * state view from the outcome.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;

import java.util.List;

class RecommendAllLoadListener implements CardRefreshCallback<List<MovieListItemInfo>> {

    final MovieListRecommendAllActivity activity;

    RecommendAllLoadListener(MovieListRecommendAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MovieListItemInfo> result) {
        this.activity.refreshView.onRefreshComplete();
        this.activity.stateHelper.showContent();
    }

    @Override
    public void onFailure(int code) {
        this.activity.refreshView.onRefreshComplete();
        // With items already listed, a failure leaves them on screen; only an empty list switches
        // views, to the empty view for code 3 and to the error view for any other code.
        if (this.activity.adapter.getItems() == null || this.activity.adapter.getItems().size() == 0) {
            if (code == 3) {
                this.activity.stateHelper.showEmpty();
                return;
            }

            this.activity.stateHelper.showError();
        }

    }
}
