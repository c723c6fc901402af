/*
 * Receives a calendar range response and applies it to the fragment's reminder cache. With
 * forceRefresh the whole cache is replaced; otherwise only the start-to-end range is merged. It
 * then redraws the calendar, notifies the day list and runs the optional completion callback.
 */
package com.weibo.app.movie.mine;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.response.MovieCalendarResponse;
import com.weibo.app.movie.util.MovieLog;

import java.util.Calendar;

class CalendarResponseListener implements Listener {

	final CalendarFragment owner;
	final boolean forceRefresh;
	final Calendar startDate;
	final Calendar endDate;
	final Runnable onComplete;

	CalendarResponseListener(CalendarFragment calendarFragment, final boolean forceRefresh,
			final Calendar start, final Calendar end, Runnable onComplete) {
		this.owner = calendarFragment;

		this.forceRefresh = forceRefresh;
		this.startDate = start;
		this.endDate = end;
		this.onComplete = onComplete;
	}

	@Override
	public void onResponse(Object arg0) {
		handleCalendarResponse((MovieCalendarResponse) arg0);
	}

	public void handleCalendarResponse(MovieCalendarResponse response) {
		try {
			// A null response skips every step, onComplete included.
			if (response != null) {
				// forceRefresh is passed on as well, even though this branch only runs when it is
				// true.
				if (forceRefresh) {
					owner.calendarCache.setRemindInfos(response.calendar, forceRefresh);
				} else {
					// The partial update is bounded by the start and end calendars captured when
					// the request was made.
					owner.calendarCache.updateRemindInfos(startDate, endDate,
							response.calendar);
				}
				// The calendar is redrawn before the list is notified, so reminder marks and list
				// rows reflect the same cache state.
				owner.calendarController.refresh();
				if (owner.calendarAdapter != null) {
					owner.calendarAdapter.notifyDataSetChanged();
				}
				// onComplete runs only after a successful update; an exception above skips it.
				if (onComplete != null) {
					onComplete.run();
				}
			}
		} catch (Exception e) {
			// Parse and update errors are logged and swallowed.
			MovieLog.error("MineFragmentCalendar", "解析异常", e);
		}
	}

}
