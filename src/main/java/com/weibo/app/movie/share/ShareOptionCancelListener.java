/*
 * Click handler that always calls the activity helper's showEmotion, whatever the panel's current
 * state, instead of toggling it.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ShareOptionCancelListener implements View.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareOptionCancelListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.helper.showEmotion();
    }
}
