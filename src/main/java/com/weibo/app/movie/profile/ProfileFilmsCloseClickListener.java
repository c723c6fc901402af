/*
 * Closes the films screen on tap by finishing the Activity held in the films activity's activity
 * field.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class ProfileFilmsCloseClickListener implements View.OnClickListener {
    final ProfileFilmsActivity activity;

    ProfileFilmsCloseClickListener(ProfileFilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.activity.finish();
    }
}
