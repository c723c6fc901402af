/*
 * Success callback for follow and unfollow requests. It passes the returned follow_status to the
 * activity's follow button.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieAddFollowResult;

class FollowActionListener implements Response.Listener {
    final ReviewDetailFragment fragment;

    FollowActionListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleFollowResult((MovieAddFollowResult) response);
    }

    public void handleFollowResult(MovieAddFollowResult result) {
        // Skipped on a null result, or once the fragment is detached and getActivity returns null.
        if (result != null && this.fragment.getActivity() != null) {
            ((MovieReviewDetailActivity) this.fragment.getActivity()).updateFollowButton(result.follow_status);
        }
    }
}
