/*
 * Click handler that passes each tap straight to the share activity's sendShare and keeps no state
 * beyond that activity.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ShareEditClickListener implements View.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareEditClickListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendShare();
    }
}
