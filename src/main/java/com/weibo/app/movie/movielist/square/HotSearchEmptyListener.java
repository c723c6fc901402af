/*
 * Callback that HotSearchHeader.loadOrHide fires when no hot-search keys exist, just before it
 * collapses the header.
 */
package com.weibo.app.movie.movielist.square;

public interface HotSearchEmptyListener {
    void onEmpty();
}
