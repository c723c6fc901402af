/*
 * Load callback that ignores both outcomes; it is passed to onLoadingStarted when the footer is
 * tapped without network, so the footer reset there is the only effect.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.List;

class SilentCallback implements CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> {
    final DialogueListAdapter adapter;
    SilentCallback(DialogueListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(List<MoviePageBaseResult.DialogueItem> data) {
    }

    @Override
    public void onFailure(int error) {
    }
}
