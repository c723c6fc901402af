/*
 * Error callback for push statistics sent with a push id; errors discarded.
 */
package com.weibo.app.movie.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PushStatErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
