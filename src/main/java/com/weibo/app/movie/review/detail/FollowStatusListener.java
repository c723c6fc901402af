/*
 * Success callback for the follow status lookup made by loadFollowStatus. It updates the
 * activity's follow button from the returned follow_status.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieAddFollowResult;

class FollowStatusListener implements Response.Listener {
    final ReviewDetailFragment fragment;

    FollowStatusListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleFollowResult((MovieAddFollowResult) response);
    }

    public void handleFollowResult(MovieAddFollowResult result) {
        // Nothing happens on a null result, or once the fragment is detached and getActivity
        // returns null.
        if (result != null && this.fragment.getActivity() != null) {
            ((MovieReviewDetailActivity) this.fragment.getActivity()).updateFollowButton(result.follow_status);
        }
    }
}
