/*
 * Reacts to calendar widget events by keeping the fragment's selectedDay, header text, share text
 * and day list in step with the calendar. Every selection path goes through updateSelectedDay,
 * which reloads the month range when the month changes. It then either loads the day's list or
 * clears it, depending on whether the fragment's calendarCache has reminders for that day.
 * Login-dependent actions check AppConfig.hasAccessToken or defer to runWhenLoggedIn.
 */
package com.weibo.app.movie.mine;

import android.util.Log;
import android.view.View;

import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.squareup.timessquare.CalendarControllerConfig.Mode;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.activity.AddOperatorActivity;
import com.weibo.app.movie.calendar.CalendarController2;
import com.weibo.app.movie.calendar.CalendarListener;

/**
     * 事件监听类
     * 实现了CalendarListener接口
     */
    class CalendarEventListener implements CalendarListener {

	final CalendarFragment owner;

	CalendarEventListener(CalendarFragment calendarFragment) {
	    owner = calendarFragment;
	}

	@Override
	public void onVisibleDaysChanged(CalendarController2 controller) {
	    Log.v("MineFragmentCalendar", "onVisibleDaysChanged");
	    // The selection must be updated first, because the title and share text below read
	    // owner.selectedDay.
	    updateSelectedDay(controller.getCalendarView().getSelectedDay());
	    // The month index is zero-based, hence the +1; month index 2 prints as "03".
	    owner.todayButton.setText(String.format("%d年%02d月",
		    owner.selectedDay.year, owner.selectedDay.month + 1));
	    owner.calendarController.setShareText("分享我" + (owner.selectedDay.month + 1)
		    + "月的观影日历");
	}

	private void updateSelectedDay(CalendarDay day) {
	    Log.v("MineFragmentCalendar", "updateSelectDay " + day);
	    // Null days and re-selecting the current day are ignored, so no reload happens.
	    if (day == null || day.isSameDay(owner.selectedDay)) {
		return;
	    }
	    // This compares against the previous selectedDay, which is only replaced at the end;
	    // moving the assignment earlier would stop month changes from loading the new range.
	    if (owner.selectedDay.month != day.month) {
		owner.loadRange(day, null);
	    }
	    // A day without reminders gets an emptied list instead of a load request.
	    if (owner.calendarCache.hasRemindInfo(day)) {
		owner.loadDayList(day);
	    } else {
		if (owner.calendarAdapter != null) {
		    owner.calendarAdapter.clearItems();
		}
		owner.updateHeaderState();
	    }
	    // This is assigned last so that the checks above see the old selection.
	    owner.selectedDay = day;
	}

	@Override
	public void onDaySelected(View view, CalendarDay day) {
	    Log.v("MineFragmentCalendar", "onDaySelected " + day.toString());
	    // Only selections reported with a view are acted on; a null view leaves the selection
	    // unchanged.
	    if (view != null) {
		updateSelectedDay(day);
		owner.runWhenLoggedIn(null);
	    }
	}

	@Override
	public void onDayLongClick(View view, CalendarDay day) {
	    updateSelectedDay(day);
	    owner.runWhenLoggedIn(null);
	    // The selection happens even when logged out, but the add screen opens only with a token.
	    if (AppConfig.hasAccessToken()) {
		AddOperatorActivity.start(owner.hostActivity, day);
	    }
	}

	@Override
	public void onModeChanged(CalendarController2 controller, Mode mode) {
	    controller.refresh();
	}

	@Override
	public void onScrolled(CalendarController2 controller, int arg1, int arg2,
		int arg3) {
	}

	@Override
	public boolean canDrag(CalendarController2 controller, float angle,
		float velocity) {
	    // Given angle greater than velocity, dragging is allowed in any mode except WEEK.
	    if (angle > velocity) {
		return owner.calendarController.getMode() != Mode.WEEK;
	    } else {
		// Otherwise dragging is allowed only outside MONTH mode and only when the list is scrolled
		// to its top, both by scrollY and by getListScrollTop.
		return (owner.calendarController.getMode() != Mode.MONTH
		    && owner.listView.getScrollY() <= 0 && owner
		.getListScrollTop() == 0);
	    }
	}

	@Override
	public void onAddButtonClicked() {
	    if (AppConfig.hasAccessToken()) {
		// A new CalendarDay is built from the selected day's year, month and day fields for the
		// reminder lookup.
		if (owner.calendarCache.hasRemindInfo(new CalendarDay(
			owner.selectedDay.year, owner.selectedDay.month,
			owner.selectedDay.dayOfMonth))) {
		    owner.showSharePopup();
		} else {
		    owner.showLoginDialog();
		}
	    } else {
		owner.runWhenLoggedIn(null);
	    }
	}
    }
