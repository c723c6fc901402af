/*
 * Scroll callback that reloads the month containing the fragment's selected day each time
 * onWantChanged fires, whatever the visible flag says.
 */
package com.weibo.app.movie.mine;

import com.weibo.app.movie.calendar.CalendarScrollCallback;

    class CalendarScrollListener implements CalendarScrollCallback {

	final CalendarFragment owner;

	CalendarScrollListener(CalendarFragment calendarFragment) {
	    owner = calendarFragment;
	}

	@Override
	public void onWantChanged(boolean visible) {
	    owner.loadMonthOf(owner.selectedDay);
	}
    }
