/*
 * Click handler that passes each tap to ReviewListAdapter.refreshLoadMoreView, which decides
 * whether to load again.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener{
    final ReviewListAdapter adapter;
    RetryClickListener2(ReviewListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.refreshLoadMoreView();
    }
}
