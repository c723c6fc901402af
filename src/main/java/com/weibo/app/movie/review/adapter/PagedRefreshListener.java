/*
 * Handles the first page of ReviewPagedFeedAdapter, which loadMoreData requests. A response counts
 * only when it has both feeds and a non-empty id_list; then the list is rebuilt, id_list becomes
 * the index that later pages are fetched from, and the footer is re-enabled. The first feed's id
 * restarts unread polling and is saved in preferences.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.FeedUnreadNotifier;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;

import java.util.ArrayList;

final class PagedRefreshListener implements Response.Listener {

    final ReviewPagedFeedAdapter adapter;
    final CardLoadCallback callback;

    PagedRefreshListener(ReviewPagedFeedAdapter reviewPagedFeedAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewPagedFeedAdapter;
        callback = cardLoadCallback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieReviewResult) response);
    }

    public void handleResult(MovieReviewResult response) {
        if(response != null) {
            ArrayList<WeiboReviewFeed> feeds = response.feed_list;
            if(feeds != null && feeds.size() > 0 && response.id_list != null && response.id_list.size() > 0) {
                // refresh
                adapter.items.clear();

                // The copy gives the adapter its own list for requestPage to slice; pageIndex 1
                // makes the next requestPage fetch ids 20 to 39.
                adapter.pageIds = new ArrayList<>(response.id_list);
                adapter.pageIndex = 1;
                MovieLog.warn("BaseCardViewAdapter", "reset page ids " + adapter.pageIds.size());
                adapter.hideLoadMore = false;
                adapter.updateLoadMoreState();

                adapter.items = WeiboReviewFeed.merge(adapter.items, feeds, false);
                adapter.notifyDataSetChanged();
                // get(0) reads the first feed after the merge; its id seeds unread polling and is
                // stored under review_first_id.
                FeedUnreadNotifier.getInstance().startPolling(adapter.items.get(0).id);
                SettingsPrefs.putString("review_first_id", adapter.items.get(0).id);

                if(callback != null){
                    callback.onSuccess(response.feed_list);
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
