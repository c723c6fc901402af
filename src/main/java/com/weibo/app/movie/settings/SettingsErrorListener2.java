/*
 * Volley error callback for another settings request; the failure is dropped and no screen state
 * changes.
 */
package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingsErrorListener2 implements Response.ErrorListener {
    final SettingsActivity activity;

    SettingsErrorListener2(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
