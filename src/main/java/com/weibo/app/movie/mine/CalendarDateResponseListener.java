/*
 * Handles the success response for one calendar day's movie list. It builds a fresh
 * CalendarMovieListAdapter for the day it was created with and installs it on the fragment's list
 * view. It then refreshes the header and rebinds the long-click handler.
 */
package com.weibo.app.movie.mine;

import com.android.volley.Response.Listener;
import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.weibo.app.movie.calendar.CalendarMovieListAdapter;
import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.util.MovieLog;

class CalendarDateResponseListener implements Listener {

	final CalendarFragment owner;
	final CalendarDay day;

	CalendarDateResponseListener(CalendarFragment calendarFragment, CalendarDay day) {
		this.owner = calendarFragment;
		this.day = day;
	}

	@Override
	public void onResponse(Object arg0) {
		// The cast assumes every response delivered here is a MovieCalendarDateResponse.
		handleDateResponse((MovieCalendarDateResponse) arg0);
	}

	public void handleDateResponse(MovieCalendarDateResponse response) {
		// A null response leaves the current adapter and list untouched.
		if (response != null) {
			try {
				// The today flag comes from comparing this listener's day with the fragment's
				// today field at response time.
				owner.calendarAdapter = new CalendarMovieListAdapter(owner.hostActivity, day.toString(),
						day.isSameDay(owner.today),
						response);
				owner.listView.setAdapter(owner.calendarAdapter);
				owner.updateHeaderState();
				owner.listView.setOnItemLongClickListener(new ItemLongClickListener(owner));
			} catch (Exception e) {
				// Any failure is logged and swallowed, so the list can be left with the adapter
				// set but the header not updated.
				MovieLog.error("MineFragmentCalendar", "解析异常", e);
			}
		}
	}
    }
