/*
 * Load callback that ignores both outcomes. DialogueListAdapter passes it to refreshData when the
 * footer starts a load, so only the response listeners' own updates to the list and footer take
 * effect.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.List;

class ResetSilentCallback implements CardLoadCallback<List<MoviePageBaseResult.DialogueItem>> {
    final DialogueListAdapter adapter;
    ResetSilentCallback(DialogueListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(List<MoviePageBaseResult.DialogueItem> data) {
    }

    @Override
    public void onFailure(int error) {
    }
}
