/*
 * Scroll listener that passes the dx of each scroll event to the owner's cache writer, under the
 * current pagelist id; it sends the delta of each event, not a running offset.
 */
package com.weibo.app.movie.movielist.square.view;

import android.support.v7.widget.RecyclerView;

class ScrollDelegateListener extends RecyclerView.OnScrollListener {
    final MovieListRankHeaderView owner;

    ScrollDelegateListener(MovieListRankHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (owner.rankListener != null) {
            owner.rankListener.putCacheInt(owner.currentPagelistId, dx);
        }
    }
}
