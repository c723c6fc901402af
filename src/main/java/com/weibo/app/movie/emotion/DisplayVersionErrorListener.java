/*
 * Error callback for the set-1 version request; its body is empty, so a failed version check
 * starts no emotion update.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DisplayVersionErrorListener implements Response.ErrorListener {

    DisplayVersionErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
