/*
 * Volley error callback for the creator profile request. Any failure, whatever the error, switches
 * the page presenter to its error state.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileCreatorErrorListener implements Response.ErrorListener {
    final ProfileCreatorActivity activity;

    ProfileCreatorErrorListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.presenter.showError();
    }
}
