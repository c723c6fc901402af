/*
 * Reloads the fragment's selected-day list, but only when the reminder cache holds information for
 * that day.
 */
package com.weibo.app.movie.mine;

class RefreshSelectedDayTask implements Runnable {

	final CalendarFragment owner;

	RefreshSelectedDayTask(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void run() {
		if (owner.calendarCache.hasRemindInfo(owner.selectedDay)) {
			owner.loadDayList(owner.selectedDay);
		}
	}

    }
