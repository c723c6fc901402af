package com.weibo.app.movie.share;

import android.widget.Toast;

import java.util.TimerTask;

class CalendarToastTask extends TimerTask {
    final ShareMovieCalendarActivity activity;
    final Toast toast;
    
    CalendarToastTask(final ShareMovieCalendarActivity inActivity,
        final Toast inToast) {
        activity = inActivity;
        toast = inToast;
    }
    
    /** Runs every 2 s (from the first second): shows the sending toast again while sending. */
    @Override
    public void run() {
        if (activity.active) {
            toast.show();
        }
    }
}
