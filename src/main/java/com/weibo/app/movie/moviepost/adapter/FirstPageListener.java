/*
 * Volley success handler for the request sent by loadMoreData, which replaces the adapter's list
 * with the returned page. A null response reports code 2. A non-empty page clears the list,
 * inserts the page, refreshes the cursors, redraws and resets the footer state before reporting
 * success. An empty page reports 3 when the adapter holds no items and 4 otherwise, leaving the
 * list unchanged.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.response.MoviePostListResponse;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

class FirstPageListener implements Response.Listener {
    final DialogueListAdapter listAdapter;
    final CardLoadCallback callback;

    FirstPageListener(DialogueListAdapter listAdapter, CardLoadCallback callback) {
        this.listAdapter = listAdapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleFirstPage((MoviePostListResponse)response);
    }

    public void handleFirstPage(MoviePostListResponse res) {
        MoviePostListResponse response = res;
        if (response == null) {
            if (null != callback) {
                callback.onFailure(2);
            }
        } else {
            ArrayList<MoviePageBaseResult.DialogueItem> firstItems = response.dialogue_weibo;
            if(firstItems != null && firstItems.size() > 0){
                // Clearing first makes this page replace what was shown rather than extend it, and
                // the cursors then span only these items.
                listAdapter.items.clear();
                listAdapter.items.addAll(0, firstItems);
                listAdapter.updateCursorIds();
                listAdapter.notifyDataSetChanged();// 普通刷新。

                listAdapter.updateLoadMoreState();

                if (null != callback) {
                    callback.onSuccess(response.dialogue_weibo);
                }
            } else {
                if (null != callback) {
                    if (MovieUtils.isEmpty(listAdapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }

                }
            }

        }
    }
}
