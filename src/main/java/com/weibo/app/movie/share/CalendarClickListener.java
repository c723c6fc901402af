/*
 * Forwards a click on whatever view it is attached to into the calendar share activity's
 * loadIntentContent, without looking at which view was clicked.
 */
package com.weibo.app.movie.share;

import android.view.View;

class CalendarClickListener implements View.OnClickListener {
    final ShareMovieCalendarActivity activity;
    
    CalendarClickListener(final ShareMovieCalendarActivity inActivity) {
        activity = inActivity;
    }
    
    public void onClick(final View view) {
        activity.loadIntentContent();
    }
}
