/*
 * Maps the card adapter's load result onto the list screen's state controller. Success shows the
 * content, and each failure code picks the empty view, the content with a toast, or the error
 * view.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.base.ui.BaseCardViewAdapter.ILoadDataCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class CardListDataCallback implements ILoadDataCallback<List<WeiboReviewFeed>> {
    final ProfileCardListActivity activity;

    CardListDataCallback(ProfileCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> feed) {
        this.activity.stateController.showContent();
    }

    @Override
    public void onFailed(int code) {
        // Code 3 shows the empty state. Code 4 keeps the loaded content and toasts that there is
        // no more new data. Every other code shows the error state.
        switch (code) {
            case 3:
                this.activity.stateController.showEmpty();
                break;
            case 4:
                this.activity.stateController.showContent();
                MovieUtils.showToast("没有更多新数据");
                break;
            default:
                this.activity.stateController.showError();
        }
    }
}
