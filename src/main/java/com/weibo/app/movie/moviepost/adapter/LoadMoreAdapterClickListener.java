/*
 * Footer click handler that passes each tap to DialogueAdapter.refreshLoadMoreView, which decides
 * whether a load actually starts.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

class LoadMoreAdapterClickListener implements View.OnClickListener {
    final DialogueAdapter adapter;
    LoadMoreAdapterClickListener(DialogueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.refreshLoadMoreView();
    }
}
