/*
 * Click handler for the ShortReviewAdapter load-more footer; each tap asks the adapter to start
 * loading the next page.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class LoadMoreClickListener2 implements View.OnClickListener{
    final ShortReviewAdapter adapter;
    LoadMoreClickListener2(ShortReviewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        adapter.refreshLoadMoreView();
    }
}
