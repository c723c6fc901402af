/*
 * Handles the comments that ReviewCommentAdapter.loadMoreData requests with labelSecond, the id of
 * the first loaded comment, and puts them at the top of the list. Before inserting, it removes
 * every comment flagged isFromLocal, so locally added entries give way to what the server returns.
 * An empty page reports code 3 or 4 and a null response code 2, leaving items unchanged.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MovieReviewCommentsResult;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

final class CommentRefreshListener implements Response.Listener{

    final ReviewCommentAdapter adapter;
    final CardLoadCallback callback;

    CommentRefreshListener(ReviewCommentAdapter reviewCommentAdapter, CardLoadCallback cardLoadCallback){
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
                //删除旧的本地留言
                List<ReviewComments> localComments = new ArrayList<ReviewComments>();
                for(ReviewComments commentsInPage: adapter.items){
                    if(commentsInPage.isFromLocal){
                        localComments.add(commentsInPage);
                    }
                }
                // Matches are gathered first and removed afterwards, because removing from
                // adapter.items inside the for-each loop over it would throw
                // ConcurrentModificationException.
                adapter.items.removeAll(localComments);
                // Index 0 puts the new comments ahead of the older ones; updateIds then moves
                // labelSecond to the first of them.
                adapter.items.addAll(0, feeds);
				adapter.updateIds();
				adapter.notifyDataSetChanged();

                if(callback != null){
                    callback.onSuccess(feeds);
                }

            } else if(callback != null) {
                if(MovieUtils.isEmpty(adapter.items)){
                    callback.onFailure(3);
                } else {
                    callback.onFailure(4);
                }
            }
        } else {
            if(callback != null){
                callback.onFailure(2);
            }
        }
    }
}
