/*
 * Volley error callback for a settings request; it ignores the error and leaves the screen state
 * as it was.
 */
package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingsErrorListener implements Response.ErrorListener {
    final SettingsActivity activity;

    SettingsErrorListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
