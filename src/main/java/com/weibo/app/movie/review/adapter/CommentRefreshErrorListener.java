/*
 * Volley error handler for the comment request that ReviewCommentAdapter.loadMoreData sends. It
 * only reports failure code 1 to a non-null callback; unlike CommentLoadMoreErrorListener it
 * leaves the adapter and its load-more state alone.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

final class CommentRefreshErrorListener implements Response.ErrorListener {

    final ReviewCommentAdapter adapter;
    final CardLoadCallback callback;

    CommentRefreshErrorListener(ReviewCommentAdapter reviewCommentAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewCommentAdapter;
        callback = cardLoadCallback;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(callback != null){
            callback.onFailure(1);
        }
    }
}
