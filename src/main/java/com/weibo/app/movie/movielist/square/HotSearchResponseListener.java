/*
 * Volley success listener for the hot-search request that hands each reply to handleResult.
 */
package com.weibo.app.movie.movielist.square;

import com.android.volley.Response;
import com.weibo.app.movie.response.HotSearchResult;

class HotSearchResponseListener implements Response.Listener<HotSearchResult> {

    final HotSearchHeader header;

    HotSearchResponseListener(HotSearchHeader header) {
        this.header = header;
    }

    @Override
    public void onResponse(HotSearchResult response) {
        this.handleResult(response);
    }

    public void handleResult(HotSearchResult response) {
        // A non-empty list is shown right away and then cached, so a later error or empty reply
        // can fall back to it; an empty or null reply never overwrites the cache.
        if (response != null && response.hot_search != null && response.hot_search.size() > 0) {
            this.header.showKeys(response.hot_search);
            this.header.loaded = true;
            this.header.show();
            this.header.saveResult(response);
        } else {
            // Fall back to the cached keys, or hide the header when there are none
            this.header.loadOrHide();
        }

    }
}
