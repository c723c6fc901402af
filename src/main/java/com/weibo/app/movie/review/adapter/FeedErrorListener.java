/*
 * Volley error handler for one page request of a ReviewPagedFeedAdapter: it reports failure code 1
 * to the optional callback, then has the adapter update its load-more footer.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class FeedErrorListener implements Response.ErrorListener{
	final ReviewPagedFeedAdapter reviewAdapter;
    final CardLoadCallback callback;

    FeedErrorListener(ReviewPagedFeedAdapter reviewAdapter, CardLoadCallback callback) {
        this.reviewAdapter = reviewAdapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(1);// 网络错误
        }
        // Runs whether or not a callback was given.
        reviewAdapter.updateLoadMoreState();
    }
}
