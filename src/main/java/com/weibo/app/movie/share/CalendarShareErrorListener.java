/*
 * Handles a failed calendar share request: it clears the activity's active flag, which
 * CalendarToastTask checks before showing the sending toast again, cancels the current toast,
 * shows a failure message and unlocks the form.
 */
package com.weibo.app.movie.share;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.net.ApiError;
import com.weibo.app.movie.util.MovieUtils;

class CalendarShareErrorListener implements ErrorListener {
    final ShareMovieCalendarActivity activity;
    
    final Toast toast;
    
    CalendarShareErrorListener(final ShareMovieCalendarActivity inActivity,
        final Toast inToast) {
        activity = inActivity;
        toast = inToast;
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        activity.active = false;
        toast.cancel();
        // An ApiError with errorCode 1003 shows the repeat-share message; any other ApiError, any
        // other VolleyError or a null error shows the generic post-failure message.
        if (error != null && error instanceof ApiError) {
            ApiError err =
                (ApiError) error;
            if (err != null && err.errorCode == 1003) {
                MovieUtils.showToast(activity.getString(R.string.twitter_repeat_share));
            } else {
                MovieUtils.showToast(activity
                    .getString(R.string.movie_weibo_post_fail));
            }
        } else {
            MovieUtils.showToast(activity
                .getString(R.string.movie_weibo_post_fail));
        }
        // Runs for every kind of error, so the keyboard and send button come back after any
        // failure.
        activity.setKeyboardVisible(true);
        activity.setSendEnabled(true);
    }
}
