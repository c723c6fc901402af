/*
 * A Volley success listener for the share-info request. It copies the response's calendar_share
 * into the shared CalendarShareData, along with the day the request was made for and the current
 * time, then runs the optional follow-up task.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.squareup.timessquare.CalendarAdapter;
import com.weibo.app.movie.response.MovieCalendarShareResponse;

/**
 * Stores the fetched share info with the day and time it was fetched, then runs the share.
 */
class ShareInfoResponseListener implements Response.Listener<MovieCalendarShareResponse> {
    final CalendarShareData data;
    final CalendarAdapter.CalendarDay day;
    final Runnable task;

    ShareInfoResponseListener(CalendarShareData data, CalendarAdapter.CalendarDay day, Runnable task) {
        this.data = data;
        this.day = day;
        this.task = task;
    }

    @Override
    public void onResponse(MovieCalendarShareResponse response) {
        data.shareInfo = response.calendar_share;
        data.lastSharedDay = day;
        data.lastShareTime = System.currentTimeMillis();
        // With a null task the listener only updates the cached info.
        if (task != null) {
            task.run();
        }
    }
}
