/*
 * Applies one page of short reviews to a ShortReviewAdapter. A non-empty page is appended, and its
 * next_since_id is stored through setShortReviewId as the cursor for the next request. An empty
 * page hides the footer and sets it to mode 3, and a null result reports mode 2.
 * updateLoadMoreState runs on every path.
 */
package com.weibo.app.movie.movie.adapter;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieUtils;

class ShortReviewPageResponseListener implements Response.Listener<MoviePageBaseResult.shortReviewList> {
    final ShortReviewAdapter  adapter;
    final CardLoadCallback callback;
    ShortReviewPageResponseListener(ShortReviewAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(MoviePageBaseResult.shortReviewList response) {
        handleShortReviewPage(response);
    }

    public void handleShortReviewPage(MoviePageBaseResult.shortReviewList result) {

        if( result != null ) {
            if( result != null && result.list.size() > 0 ) {
                adapter.items.addAll(result.list);
                // An empty next_since_id means there is no later page, so the footer is removed
                // from layout; the empty cursor is still stored, which makes the next refreshData
                // skip its request.
                if (TextUtils.isEmpty(result.next_since_id)) {
                    adapter.loadMoreView.setVisibility(View.GONE);
                }

                adapter.setShortReviewId(result.next_since_id);
                adapter.notifyDataSetChanged();

                if( callback != null ) {
                    callback.onSuccess(result.list);
                }
            } else {

                adapter.hideLoadMore = true;
                adapter.loadMoreView.setModeState(3);
                adapter.notifyDataSetChanged();
                if( callback != null ) {
                    // Mode 3 when the adapter holds no items, mode 4 when it already has some.
                    if( MovieUtils.isEmpty(adapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }

            }
        } else {
            if( callback != null ) {
                callback.onFailure(2);
            }
        }

        adapter.updateLoadMoreState();
    }
}
