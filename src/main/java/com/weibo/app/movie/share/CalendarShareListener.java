/*
 * Receives the server reply to a calendar share post. It ends the sending state and cancels the
 * sending toast. A non-null reply shows a success toast and schedules CalendarFinishTask one
 * second later to close the screen; a null reply shows the failure message instead.
 */
package com.weibo.app.movie.share;

import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieUtils;

class CalendarShareListener implements Listener<EmptyResult> {
    final ShareMovieCalendarActivity activity;
    
    final Toast toast;
    
    CalendarShareListener(final ShareMovieCalendarActivity inActivity,
        final Toast inToast) {
        this.activity = inActivity;
        this.toast = inToast;
    }
    
    @Override
    public void onResponse(final EmptyResult response) {
        onCalendarResult(response);
    }
    
    public void onCalendarResult(final EmptyResult response) {
        activity.active = false;
        toast.cancel();
        try {
            if (response != null) {
                // This local variable shadows the toast field: it is the success toast that
                // CalendarFinishTask cancels later, while the field's toast was already cancelled
                // above.
                Toast toast = MovieUtils.showToast(activity.getString(R.string.movie_weibo_post_success));
                Handler handler = new Handler();
                handler.postDelayed(new CalendarFinishTask(this, toast), 1000);
            } else {
                MovieUtils.showToast(activity
                    .getString(R.string.movie_weibo_post_fail));
            }
        } catch (Exception ex) {}
        // Reached even if showing the toast threw, because the catch swallows every exception.
        activity.setKeyboardVisible(true);
        activity.setSendEnabled(true);
    }
}
