/*
 * A CardLoadCallback that ignores both outcomes; MovieRankBaseAdapter passes it to requestMore
 * when there is no network and no result is needed.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

class EmptyLoadCallback implements CardLoadCallback<List<MovieRankFeed>> {

    final MovieRankBaseAdapter owner;

    EmptyLoadCallback(MovieRankBaseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> data) {

    }

    @Override
    public void onFailure(int errorCode) {

    }
}
