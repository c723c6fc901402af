/*
 * Review feed load callback for the creator page. A successful load reveals the weibo header, and
 * failures are ignored.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.base.ui.BaseCardViewAdapter.ILoadDataCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.List;

class ReviewFeedCallback implements ILoadDataCallback<List<WeiboReviewFeed>> {
    final ProfileCreatorActivity activity;

    ReviewFeedCallback(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> feed) {
        // The header can be null, so it is checked first, and it is made visible only when it is
        // not already shown.
        if(this.activity.weiboHeader != null && !this.activity.weiboHeader.isShown()) {
            this.activity.weiboHeader.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailed(int code) {
    }
}
