/*
 * Jumps the calendar back to the current day. It reads the day from the calendar view, selects it
 * with smooth scrolling enabled and loads that day's list.
 */
package com.weibo.app.movie.mine;

import android.view.View;

/**
     * 点击返回到今天
     */
    class TodayClickListener implements View.OnClickListener {

	final CalendarFragment owner;

	TodayClickListener(CalendarFragment calendarFragment) {
	    owner = calendarFragment;
	}

	@Override
	public void onClick(View arg0) {
	    // The chained assignment makes today and selectedDay refer to the same CalendarDay object.
	    owner.selectedDay = owner.today = owner.calendarController.getCalendarView()
		.getCurrentDay();
	    owner.calendarController.selectDay(owner.today);
	    owner.calendarController.setSmoothScroll(true);
	    // The list is loaded for the new day whether or not the cache holds reminders for it.
	    owner.loadDayList(owner.selectedDay);
	}
    }
