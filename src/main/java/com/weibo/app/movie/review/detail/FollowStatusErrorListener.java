/*
 * Error callback for the follow status lookup; a failure is ignored and the follow button is not
 * updated.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowStatusErrorListener implements Response.ErrorListener {
    final ReviewDetailFragment fragment;

    FollowStatusErrorListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
