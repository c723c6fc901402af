/*
 * Retry handler for the films screen: it shows the loading state first, then starts the request
 * again through loadFilms.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class ProfileFilmsRetryClickListener implements View.OnClickListener {
    final ProfileFilmsActivity activity;

    ProfileFilmsRetryClickListener(ProfileFilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stateController.showLoading();
        this.activity.loadFilms();
    }
}
