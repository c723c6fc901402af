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
    
    @Override
    public void run() {
        while (activity.active) {
            toast.show();
        }
    }
}
