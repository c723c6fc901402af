/*
 * Takes clicks on a creator profile view without acting on them.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ProfileCreatorActivity activity;

    NoOpClickListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
