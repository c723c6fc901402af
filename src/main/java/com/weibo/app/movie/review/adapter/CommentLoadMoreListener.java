/*
 * Handles the comment page that ReviewCommentAdapter.refreshData requests with labelFirst, the id
 * of the last loaded comment. A non-empty page is appended to the end of the list and redrawn; an
 * empty one hides the footer and ends paging. Every path, including a null response, ends with
 * updateLoadMoreState.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MovieReviewCommentsResult;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

final class CommentLoadMoreListener implements Response.Listener {

    final ReviewCommentAdapter adapter;
    final CardLoadCallback callback;

    CommentLoadMoreListener(ReviewCommentAdapter reviewCommentAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewCommentAdapter;
        callback = cardLoadCallback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieReviewCommentsResult) response);
    }

    public void handleResult(MovieReviewCommentsResult response) {
        if(response != null) {
            List<ReviewComments> feeds = response.feed_comment;
            if(feeds != null && feeds.size() > 0) {
                // updateIds must run after the append so that labelFirst becomes the id of the
                // last new comment, which the next refreshData call sends.
                adapter.items.addAll(feeds);
                adapter.updateIds();
                adapter.onCommentsAppended(feeds);

                adapter.notifyDataSetChanged();

                if(callback != null) {
                    callback.onSuccess(feeds);
                }

            } else {
                // An empty page ends paging: hideLoadMore is set and the footer switches to mode
                // state 3. Code 3 goes to the callback when the adapter holds no comments, code 4
                // when earlier comments are still in items.
                adapter.hideLoadMore = true;
                adapter.loadMoreView.setModeState(3);

                adapter.notifyDataSetChanged();

                if(callback != null) {
                    if(MovieUtils.isEmpty(adapter.items)){
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            if(callback != null){
                callback.onFailure(2);
            }
        }
        adapter.updateLoadMoreState();
    }
}
