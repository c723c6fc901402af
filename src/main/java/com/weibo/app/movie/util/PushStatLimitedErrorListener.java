/*
 * Error callback for the throttled push count report; errors are silently discarded.
 */
package com.weibo.app.movie.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PushStatLimitedErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
