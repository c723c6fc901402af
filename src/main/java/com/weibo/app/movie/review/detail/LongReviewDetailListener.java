/*
 * Volley success listener for the long-review detail request. It stores the returned feed and its
 * user on the fragment, renders the long card, starts the comment and follow-status loads, and
 * then wires the card's back button.
 */
package com.weibo.app.movie.review.detail;

import android.widget.ImageView;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieLongWeiboDetailResult;
import com.weibo.app.movie.util.MovieLog;

class LongReviewDetailListener implements Response.Listener<MovieLongWeiboDetailResult> {

    final ReviewDetailFragment fragment;

    LongReviewDetailListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MovieLongWeiboDetailResult result) {
        handleLongDetail(result);
    }

    public void handleLongDetail(MovieLongWeiboDetailResult result) {
        MovieLog.info("MovieReviewDetailFragment", "影评详情结果：" + result);
        // A null result or a missing feed_long_show is ignored, so the fragment keeps its current
        // state.
        if (result == null || result.feed_long_show == null) {
            return;
        }
        fragment.feed = result.feed_long_show;
        fragment.userInfor = result.feed_long_show.user;

        // The creator flag comes from the fragment, not the response, and is set before the card
        // is refreshed.
        fragment.feed.isCreatorWeibo = fragment.creatorWeibo;
        fragment.refreshLongCard();
        fragment.showContentState(true);
        fragment.refreshComments(false);
        fragment.loadFollowStatus();
        ImageView btnBack = (ImageView) fragment.longWeiboCard.findViewById(R.id.iv_back);
        btnBack.setOnClickListener(new BackClickListener(this));
    }
}
