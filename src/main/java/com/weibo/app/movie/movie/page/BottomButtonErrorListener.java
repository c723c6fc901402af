/*
 * Volley error callback for the request BottomButtonRunnable sends with item.url; it ignores the
 * failure, so the button keeps the look it was already switched to.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BottomButtonErrorListener implements Response.ErrorListener {

    final BottomButtonRunnable parent;

    BottomButtonErrorListener(BottomButtonRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
