/*
 * Volley error callback for a third settings request; errors are dropped without touching the
 * activity's state.
 */
package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingsErrorListener3 implements Response.ErrorListener {
    final SettingsActivity activity;

    SettingsErrorListener3(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
