/*
 * Receives the outcome of a comment-list load for a ReviewDetailFragment. It always ends the
 * pull-to-refresh animation first, then picks the fragment state to show.
 */
package com.weibo.app.movie.review.detail;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.review.model.ReviewComments;

import java.util.List;

class CommentsCallback implements CardLoadCallback<List<ReviewComments>> {

    final ReviewDetailFragment fragment;

    final boolean loadMore;
    CommentsCallback(ReviewDetailFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(List<ReviewComments> result) {
        fragment.pullToRefreshList.onRefreshComplete();
        fragment.showContent();
        fragment.handleFromComment(false);

        // Only a load-more with more than 7 list rows jumps to row 2, and for long reviews a
        // smooth scroll is posted so it runs after the list applies that selection.
        if (loadMore && fragment.listView.getCount() > 7) {
            fragment.listView.setSelection(2);
            if (fragment.longWeibo) {
                fragment.listView.post(new ScrollToPositionRunnable2(this));
            }

        }
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.pullToRefreshList.onRefreshComplete();
        // Code 3 retries through reload, code 4 still shows content, and code 1 and every other
        // code show the error state.
        if (errorCode == 3) {
            fragment.handleFromComment(true);
            fragment.reload();
        } else if (errorCode == 4) {
            fragment.showContent();
        } else if (errorCode == 1) {
            fragment.showErrorState();
        } else {
            fragment.showErrorState();
        }
    }
}
