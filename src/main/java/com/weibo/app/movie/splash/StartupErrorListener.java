/*
 * Error listener for the startup request that takes no action. SplashActivity then falls back to
 * values saved by an earlier launch.
 */
package com.weibo.app.movie.splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartupErrorListener implements Response.ErrorListener {

    final SplashActivity activity;

    StartupErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
