/*
 * Error callback for the set-0 version request; its body is empty, so a failed version check
 * starts no emotion update.
 */
package com.weibo.app.movie.emotion;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SendVersionErrorListener implements Response.ErrorListener {

    SendVersionErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
