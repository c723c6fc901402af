/*
 * Volley error listener for the long-review request. It logs the error and shows the error state
 * only when no feed has been loaded, so a review already on screen stays visible.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class LongReviewErrorListener implements Response.ErrorListener {

    final ReviewDetailFragment fragment;

    LongReviewErrorListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieLog.info("MovieReviewDetailFragment", "长评影评详情错误结果：" + error);
        if (fragment.feed == null) {
            fragment.showErrorState();
        }
    }
}
