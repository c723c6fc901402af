/*
 * Volley error callback for the films request. Every failure switches the films screen's state
 * controller to its error view, whatever the error.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileFilmsErrorListener implements Response.ErrorListener {
    final ProfileFilmsActivity activity;

    ProfileFilmsErrorListener(ProfileFilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.stateController.showError();
    }
}
