/*
 * Handles the server's version-check answer by passing its new_version value, together with the
 * settings activity, to SettingsActivity.access$4000.
 */
package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieUpdateVersionResult;

class UpdateVersionListener implements Response.Listener<MovieUpdateVersionResult> {
    final SettingsActivity activity;

    UpdateVersionListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(MovieUpdateVersionResult updateVersionResult) {
        handleVersionResult(updateVersionResult);
    }

    public void handleVersionResult(MovieUpdateVersionResult result) {
        // Null responses are ignored, and any exception thrown while handling the version is
        // swallowed.
        if (result != null) {
            try {
                SettingsActivity.access$4000(activity, result.new_version);
            } catch (Exception e) {
            }
        }
    }
}
