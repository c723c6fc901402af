/*
 * Click handler for ReviewFeedAdapter's load-more footer; each click calls refreshLoadMoreView,
 * which starts a request only while loadMoreFinished is false.
 */
package com.weibo.app.movie.review.adapter;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

    final ReviewFeedAdapter adapter;

    LoadMoreClickListener(ReviewFeedAdapter reviewFeedAdapter) {
        adapter = reviewFeedAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.refreshLoadMoreView();
    }
}
