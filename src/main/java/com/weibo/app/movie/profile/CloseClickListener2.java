/*
 * Finishes the profile base activity itself on click, rather than the Activity held in its
 * activity field.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class CloseClickListener2 implements android.view.View.OnClickListener {
    final ProfileBaseActivity activity;

    CloseClickListener2(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
