/*
 * Click handler that passes each tap to the activity helper's toggleEmotion, which decides what to
 * switch.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ShareOptionClickListener implements View.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareOptionClickListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.helper.toggleEmotion();
    }
}
