/*
 * Load callback for MoviePageCreatorWBActivity's feed: contentLayout, which the retry listener
 * shows before loading, is hidden on both outcomes, while the write button is shown only on
 * failure.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ReviewFeedLoadListener implements com.weibo.app.movie.base.ui.CardLoadCallback<List<WeiboReviewFeed>> {

    final MoviePageCreatorWBActivity activity;

    ReviewFeedLoadListener(MoviePageCreatorWBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int reason) {
        // only reason 4 shows a toast; reason 3 falls through silently
        if (reason == 3) {
        } else if (reason == 4) {
            MovieUtils.showToast("没有更多新数据");
        }
        // Every failure reason, 3, 4 or any other, reaches these lines and shows the write button.
        activity.writeButton.setVisibility(View.VISIBLE);
        activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> data) {
        activity.contentLayout.setVisibility(View.GONE);
        activity.writeButton.setVisibility(View.GONE);
    }
}
