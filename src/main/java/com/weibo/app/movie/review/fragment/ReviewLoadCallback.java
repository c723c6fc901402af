/*
 * Turns a feed adapter's load result into fragment UI state: every result first stops the
 * pull-to-refresh spinner, success shows the list, code 3 shows the empty panel, code 4 only
 * toasts, and any other code, such as 1 for network or 2 for parse, shows the error state.
 */
package com.weibo.app.movie.review.fragment;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ReviewLoadCallback implements CardLoadCallback<List<WeiboReviewFeed>>{
	final ReviewListFragment fragment;

    ReviewLoadCallback(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> items) {
        fragment.refreshView.onRefreshComplete();
        fragment.showContent();
    }

    @Override
    public void onFailure(int error) {
        fragment.refreshView.onRefreshComplete();
        if (error == 3) {// 列表为空
            fragment.showNoMoreState();
        } else if (error == 4) {// 已有数据但没有更多
            MovieUtils.showToast("没有更多新数据");
        } else if(error == 1) {// 网络错误
            fragment.showErrorState();
        } else {
            fragment.showErrorState();
        }
    }
}
