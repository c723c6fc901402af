/*
 * Volley success handler for the older-page request sent by refreshData, appending each returned
 * page to the adapter's list. A non-empty page is appended, the cursors move to its ends and
 * success is reported. An empty page marks the list finished, sets the footer to mode 3 and
 * reports 3 when the adapter holds no items, or 4 otherwise. A null response reports 2. Every path
 * ends in updateLoadMoreState.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.response.MoviePostListResponse;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

class NextPageListener implements Response.Listener {
    final DialogueListAdapter listAdapter;
    final CardLoadCallback callback;

    NextPageListener(DialogueListAdapter listAdapter, CardLoadCallback callback) {
        this.listAdapter = listAdapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleNextPage((MoviePostListResponse)response);
    }

    public void handleNextPage(MoviePostListResponse res) {
        MoviePostListResponse response = res;
        if (response == null) {
            if (null != callback) {
                callback.onFailure(2);
            }
        } else {
            ArrayList<MoviePageBaseResult.DialogueItem> dialogueIds = response.dialogue_weibo;
            if(dialogueIds != null && dialogueIds.size() > 0){
                MoviePageBaseResult.DialogueItem item = dialogueIds.get(dialogueIds.size()-1);
                // updateCursorIds below sets labelFirst to this same id again, because the page is
                // appended at the end of the list.
                listAdapter.labelFirst = item.id;
                listAdapter.items.addAll(dialogueIds);
                listAdapter.updateCursorIds();
                listAdapter.notifyDataSetChanged();
                if (null != callback) {
                    callback.onSuccess(dialogueIds);
                }
            }else{
                // Set here and cleared again by the next loadMoreData.
                listAdapter.hideLoadMore = true;
                listAdapter.setLastSpliterVisible(true);
                listAdapter.loadMoreView.setModeState(3);
                listAdapter.notifyDataSetChanged();
                if (null != callback) {
                    if (MovieUtils.isEmpty(listAdapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }

                }
            }
        }
        // Runs for null, empty and non-empty replies alike, after the list and the footer mode are
        // settled.
        listAdapter.updateLoadMoreState();
    }
}
