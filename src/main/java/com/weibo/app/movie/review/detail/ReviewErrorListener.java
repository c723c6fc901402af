/*
 * Volley error listener for the short-review request. It logs the error and switches to the error
 * state only when the fragment has no feed yet, leaving an already loaded review on screen.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

/**
 * 短影评详情的错误处理
 */
class ReviewErrorListener implements Response.ErrorListener {

    final ReviewDetailFragment fragment;

    ReviewErrorListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieLog.info("MovieReviewDetailFragment", "影评详情错误结果：" + error);
        if (fragment.feed == null) {
            fragment.showErrorState();
        }
    }

}
