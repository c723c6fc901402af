/*
 * Volley error callback for the click_after.url request BottomButtonRunnable sends when
 * has_reversed is set; failures are ignored and the restored button look stays.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WantToSeeErrorListener implements Response.ErrorListener {

    final BottomButtonRunnable parent;

    WantToSeeErrorListener(BottomButtonRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
