/*
 * Puts ProfileUserActivity's presenter in its error state when the profile request fails; the
 * VolleyError itself is not read.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileUserErrorListener implements Response.ErrorListener {
	final ProfileUserActivity activity;

    ProfileUserErrorListener(ProfileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.presenter.showError();
    }
}
