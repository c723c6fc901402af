/*
 * Closes the about screen with a slide-out animation.
 */
package com.weibo.app.movie.settings;

import android.view.View;

import com.weibo.app.movie.R;

class BackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    BackClickListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition has to follow finish() directly to replace the default exit
        // animation.
        activity.overridePendingTransition(R.anim.push_rigth_in, R.anim.push_rigth_out);
    }
}
