/*
 * Rank feed callback that does nothing on success. On any failure it passes a fixed message to
 * MovieUtils.ignore, without using the error code or touching the adapter.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class RankFeedLoadCallback implements CardRefreshCallback<List<MovieRankFeed>> {
    final MovieRankSearchAdapter owner;

    RankFeedLoadCallback(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> list) {
    }

    @Override
    public void onFailure(int errorCode) {
        MovieUtils.ignore("\u89e3\u6790\u6570\u636e\u9519\u8bef");
    }
}
