/*
 * Volley error listener for the hot-search request: any failure falls back to
 * HotSearchHeader.loadOrHide, which shows cached keys or collapses the header, and the error
 * itself is ignored.
 */
package com.weibo.app.movie.movielist.square;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotSearchErrorListener implements Response.ErrorListener {

    final HotSearchHeader header;

    HotSearchErrorListener(HotSearchHeader header) {
        this.header = header;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.header.loadOrHide();
    }
}
