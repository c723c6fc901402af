/*
 * Merges one page of short reviews into a ReviewListAdapter, paging by a cursor: adapter.keyword
 * holds the next_since_id of the last page and is empty before the first one. A non-empty page is
 * appended and the cursor moves on; an empty page or a missing next cursor sets hideLoadMore.
 * Failures go to the callback, if one was given, as modes 2 to 4, and the footer is updated on
 * every path.
 */
package com.weibo.app.movie.movie.adapter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

class ShortReviewResponseListener implements Response.Listener<MoviePageBaseResult.shortReviewList> {
    final ReviewListAdapter adapter;
    final CardLoadCallback  callback;

    ShortReviewResponseListener(ReviewListAdapter adapter,CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(MoviePageBaseResult.shortReviewList response) {
        handleShortReviews(response);
    }

    public void handleShortReviews(MoviePageBaseResult.shortReviewList result) {
        try {
            if( result != null && !result.list.isEmpty())
            {
                // An empty cursor means this is the first page, so the earlier items are replaced.
                if(adapter.keyword.isEmpty())
                {
                    adapter.items.clear();
                }
                adapter.items.addAll(result.list);
                adapter.notifyDataSetChanged();
                adapter.keyword = result.next_since_id;
                // No next cursor means this was the last page, so the footer is hidden and updated
                // right away, and again below.
                if(TextUtils.isEmpty(adapter.keyword))
                {
                    adapter.hideLoadMore = true;
                    adapter.updateLoadMoreState();
                }
                if( callback != null ) {
                    callback.onSuccess(result.list);
                }
            } else {
                adapter.hideLoadMore = true;

                if( callback != null ) {
                    // Mode 3 when no items are held, mode 4 when earlier pages are kept.
                    if( MovieUtils.isEmpty(adapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while merging reports mode 2 and is logged.
            if (callback != null) {
                callback.onFailure(2);
            }
            MovieLog.error("BaseCardViewAdapter", "解析异常", e);
        }
        adapter.updateLoadMoreState();
    }
}
