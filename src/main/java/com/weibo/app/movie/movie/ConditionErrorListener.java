/*
 * Volley error callback for the screening-condition request that ScreeningChooseActivity sends; it
 * keeps a reference to that activity.
 */
package com.weibo.app.movie.movie;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConditionErrorListener implements Response.ErrorListener {
    final ScreeningChooseActivity activity;

    ConditionErrorListener(ScreeningChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
