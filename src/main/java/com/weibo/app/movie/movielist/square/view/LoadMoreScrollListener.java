/*
 * Scroll listener for a horizontal MyRecyclerView. It forwards each scroll to the view's own
 * listener with the view's horizontal offset. When the visible end comes within preLoadCount items
 * of the adapter's end, it runs the last-item loader once.
 */
package com.weibo.app.movie.movielist.square.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final MyRecyclerView listView;

    LoadMoreScrollListener(MyRecyclerView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
        final int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        final int totalItemCount = listView.getAdapter().getItemCount();

        if (listView.scrollListener != null) {
            listView.scrollListener.onScrolled(recyclerView, listView.getHorizontalOffset(), dy);
        }
        // Load the next page when scrolling right close to the end of the list
        if (lastVisibleItemPosition + 1 + listView.preLoadCount >= totalItemCount && dx > 0) {
            if (listView.loading) {
                Log.d("MyRecyclerView", "ignore manually update!");
            } else {
                if (listView.lastItemListener != null) {
                    listView.lastItemListener.load();
                    // The flag is set only after a loader actually ran, so further scrolls are
                    // ignored until the flag is cleared; RankMovieResponseListener and
                    // RefreshErrorListener do that through resetLoading.
                    listView.loading = true;
                }
            }
        }
    }
}
