/*
 * Passes a non-null startup response to SplashActivity.handleStartupResult. A null response is
 * dropped, so the saved values from an earlier launch apply instead.
 */
package com.weibo.app.movie.splash;

import com.android.volley.Response;
import com.weibo.app.movie.response.AppStartupResult;

class StartupResponseListener implements Response.Listener {

    final SplashActivity activity;

    StartupResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(AppStartupResult result) {
        if (result != null) {
            activity.handleStartupResult(result);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener casts every response to AppStartupResult.
        handleResponse((AppStartupResult) response);
    }
}
