/*
 * Handles the films response. An empty result shows the empty state; otherwise the content is
 * shown and the films are appended to the adapter.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileFilmsResult;
import com.weibo.app.movie.util.MovieUtils;

class ProfileFilmsResponseListener implements Response.Listener<ProfileFilmsResult> {
    final ProfileFilmsActivity activity;

    ProfileFilmsResponseListener(ProfileFilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ProfileFilmsResult response) {
        this.handleFilmsResult(response);
    }

    public void handleFilmsResult(ProfileFilmsResult result) {
        if(MovieUtils.isEmpty(result)) {
            this.activity.stateController.showEmpty();
        } else {
            // The content is shown before appending, so the list is already visible when the
            // adapter notifies its change.
            this.activity.stateController.showContent();
            this.activity.adapter.appendFilms(result);
        }
    }
}
