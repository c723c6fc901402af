package com.weibo.app.movie.settings;

import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.response.EmptyResult;

class TogglePushListener implements Response.Listener<EmptyResult> {
    final SettingsActivity activity;
    private final boolean requestedEnabled;

    TogglePushListener(SettingsActivity activity) {
        this.activity = activity;
        this.requestedEnabled = !activity.pushEnabled;
    }

    public void onResponse(EmptyResult result) {
        handleToggleResult(result);
    }

    /**
     * A non-null response counts as success, so the local flag takes the requested value. The toggle and AppConfig
     * then follow the new value.
     */
    public void handleToggleResult(EmptyResult result) {
        if (result != null) {
            try {
                activity.pushEnabled = requestedEnabled;
                activity.pushToggle.setChecked(activity.pushEnabled);
                AppConfig.setAllowPush(activity.pushEnabled);
            } catch (Exception e) {
            }
        }
    }
}
