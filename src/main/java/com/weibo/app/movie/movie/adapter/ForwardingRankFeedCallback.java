/*
 * Passes rank feed results on to another callback. On success it hands over the adapter's stored
 * searchResult rather than the list it received. Failures pass the error code through unchanged.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

class ForwardingRankFeedCallback implements CardRefreshCallback<List<MovieRankFeed>> {
    final MovieRankSearchAdapter owner;
    final CardRefreshCallback listener;

    ForwardingRankFeedCallback(MovieRankSearchAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        listener = callback;
    }

    @Override
    public void onSuccess(List<MovieRankFeed> list) {
        listener.onSuccess(owner.searchResult);
    }

    @Override
    public void onFailure(int errorCode) {
        listener.onFailure(errorCode);
    }
}
