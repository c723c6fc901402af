/*
 * Click handler that asks the share activity to confirm leaving, through confirmExit, rather than
 * closing the screen itself.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener
{
    final ShareMovieCalendarActivity activity;

    ShareButtonClickListener(ShareMovieCalendarActivity share_movie_calendar_activity)
    {
        super();
        activity = share_movie_calendar_activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.confirmExit();
    }
}
