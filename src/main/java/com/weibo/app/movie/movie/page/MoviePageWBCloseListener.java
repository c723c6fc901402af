/*
 * Close-button handler for MoviePageCreatorWBActivity: it finishes the activity with the
 * in_from_left and out_to_right transition, then opens network settings when no network is
 * available.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class MoviePageWBCloseListener implements View.OnClickListener {

    final MoviePageCreatorWBActivity activity;

    MoviePageWBCloseListener(MoviePageCreatorWBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // overridePendingTransition has to follow finish() to apply to this exit.
        activity.overridePendingTransition(R.anim.in_from_left,
                R.anim.out_to_right);

        if (!MovieUtils.isNetworkAvailable(MovieApplication.getAppContext())) {
            MovieUtils.openNetworkSettings(MovieApplication.getAppContext());
        }
    }
}
