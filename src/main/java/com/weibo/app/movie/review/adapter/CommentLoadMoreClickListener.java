/*
 * Click handler for the comment list's load-more footer; each click calls the adapter's
 * refreshLoadMoreView, which may start the request for the next page.
 */
package com.weibo.app.movie.review.adapter;

import android.view.View;

final class CommentLoadMoreClickListener implements View.OnClickListener {

    final ReviewCommentAdapter adapter;

    CommentLoadMoreClickListener(ReviewCommentAdapter reviewCommentAdapter) {
        adapter = reviewCommentAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.refreshLoadMoreView();
    }
}
