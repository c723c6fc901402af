/*
 * Error callback for action reports carrying one value; errors are silently discarded.
 */
package com.weibo.app.movie.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AddBrowseWithParamErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
