/*
 * Error callback for follow and unfollow requests; a failure is ignored, so the follow button
 * keeps its current state.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowActionErrorListener implements Response.ErrorListener {
    final ReviewDetailFragment fragment;

    FollowActionErrorListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
