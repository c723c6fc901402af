/*
 * Volley success listener for the short-review detail request. It saves the feed and user on the
 * fragment, binds the short card, shows content, and starts the comment and follow-status loads,
 * in the same order as the long-review listener but with no back-button binding.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieReviewDetailResult;
import com.weibo.app.movie.util.MovieLog;

/**
 * 短影评详情的listener
 */
class ReviewDetailListener implements Response.Listener<MovieReviewDetailResult> {

    final ReviewDetailFragment fragment;

    ReviewDetailListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MovieReviewDetailResult result) {
        handleDetail(result);
    }

    public void handleDetail(MovieReviewDetailResult result) {
        MovieLog.info("MovieReviewDetailFragment", "影评详情结果：" + result);
        // Null results are dropped without changing the view.
        if (result == null || result.feed_show == null) {
            return;
        }
        fragment.feed = result.feed_show;
        fragment.userInfor = result.feed_show.user;
        fragment.feed.isCreatorWeibo = fragment.creatorWeibo;
        fragment.bindShortCard();
        fragment.showContentState(true);
        fragment.refreshComments(false);
        fragment.loadFollowStatus();
    }
}
