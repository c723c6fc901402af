/*
 * Load callback for the rank list: both outcomes end the pull-to-refresh animation, then success
 * shows the content and any failure code shows the error view, whatever is already listed.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

class RankLoadListener implements CardRefreshCallback<List<MovieRankFeed>> {

    final MovieListSquareRankActivity activity;

    RankLoadListener(MovieListSquareRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> result) {
        this.activity.rankList.onRefreshComplete();
        this.activity.refreshHelper.showContent();
    }

    @Override
    public void onFailure(int code) {
        this.activity.rankList.onRefreshComplete();
        this.activity.refreshHelper.showError();
    }
}
