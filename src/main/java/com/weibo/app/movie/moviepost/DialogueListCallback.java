/*
 * Receives the outcome of one dialogue-list load for MoviePostListActivity. On success or failure
 * it ends the pull-to-refresh animation, then shows or hides the state views and the post entry.
 */
package com.weibo.app.movie.moviepost;

import android.view.View;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult.DialogueItem;

import java.util.List;

class DialogueListCallback implements CardLoadCallback<List<DialogueItem>> {

    final MoviePostListActivity listActivity;
    final boolean isFirstPage;

    DialogueListCallback(MoviePostListActivity activity, boolean initialLoad) {
        this.listActivity = activity;
        this.isFirstPage = initialLoad;
    }

    @Override
    public void onSuccess(List<DialogueItem> result) {
        listActivity.stateView.showContent();
        listActivity.postEntry.setVisibility(View.VISIBLE);
        listActivity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int status) {
        listActivity.refreshListView.onRefreshComplete();
        // Only a failed initial load hides the post entry and shows the error view. A failed
        // refresh leaves the content already on screen untouched.
        if (isFirstPage) {
            listActivity.postEntry.setVisibility(View.GONE);
            listActivity.stateView.showError();
        }
    }
    
}
