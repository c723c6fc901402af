package com.weibo.app.movie.calendar;

import android.content.Context;

/**
 * Shares the calendar once fresh share info has arrived.
 */
class ShareCalendarTask implements Runnable {
    final CalendarShareData data;
    final Context context;

    ShareCalendarTask(CalendarShareData data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        data.shareCalendar(context);
    }
}
