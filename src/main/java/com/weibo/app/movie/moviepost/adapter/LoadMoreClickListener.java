/*
 * Footer click handler that passes each tap to DialogueListAdapter.refreshLoadMoreView, where the
 * empty-list and in-flight checks happen.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final DialogueListAdapter adapter;
    LoadMoreClickListener(DialogueListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.refreshLoadMoreView();
    }
}
