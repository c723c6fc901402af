/*
 * Merges one page of review feeds into a ReviewListAdapter. A non-empty page is appended, or
 * replaces the list on page 1, and advances pageIndex. An empty or null page hides the footer and
 * reports why. Every path, including a parse exception, ends by updating the load-more footer.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ReviewFeedResponseListener implements Response.Listener<List<WeiboReviewFeed>> {
    final ReviewListAdapter adapter;
    final CardLoadCallback  callback;
    ReviewFeedResponseListener(ReviewListAdapter adapter,CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }
    @Override
    public void onResponse(List<WeiboReviewFeed> response) {
        handleReviewFeeds(response);
    }

    public void handleReviewFeeds(List<WeiboReviewFeed> result) {
        try {
            if( result != null && !result.isEmpty()) {
                // For example, at pageIndex 1 the old items are cleared, the new page is added and
                // pageIndex becomes 2, so the next page is appended.
                if( adapter.pageIndex == 1 ) {
                    adapter.items.clear();
                }
                adapter.items.addAll(result);
                adapter.notifyDataSetChanged();
                adapter.pageIndex++;
                if( callback != null ) {
                    callback.onSuccess(result);
                }
            } else {
                adapter.setSpliterVisibleAt(false, 1, 2);
                adapter.hideLoadMore = true;

                if( callback != null ) {
                    // Mode 3 when the adapter holds no items at all, mode 4 when earlier pages are
                    // already loaded.
                    if( MovieUtils.isEmpty(adapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while merging reports mode 2 and is logged; the footer is still
            // updated below.
            if (callback != null) {
                callback.onFailure(2);
            }
            MovieLog.error("BaseCardViewAdapter", "解析异常", e);
        }
        adapter.updateLoadMoreState();
    }
}
