/*
 * Receives the server's answer on whether push is allowed. It copies that boolean into the
 * settings toggle, then the activity's pushEnabled field, then AppConfig, in that order.
 */
package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.response.MovieIsAllowPushResult;

class PushSettingListener implements Response.Listener<MovieIsAllowPushResult> {
    final SettingsActivity activity;

    PushSettingListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(MovieIsAllowPushResult jsonObject) {
        handlePushResult(jsonObject);
    }

    public void handlePushResult(MovieIsAllowPushResult result) {
        // A null response changes nothing, and an exception partway through leaves the earlier
        // updates in place.
        if (result != null) {
            try {
                activity.pushToggle.setChecked(result.result);
                activity.pushEnabled = result.result;
                AppConfig.setAllowPush(activity.pushEnabled);
            } catch (Exception e) {
            }
        }
    }
}
