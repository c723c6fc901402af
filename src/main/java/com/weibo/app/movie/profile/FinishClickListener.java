/*
 * Closes the profile screen on click by finishing the Activity stored in the base activity's
 * activity field.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ProfileBaseActivity activity;

    FinishClickListener(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.activity.finish();
    }
}
