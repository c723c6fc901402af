/*
 * Handles taps on a row's swipe-menu item by deleting the row's calendar item through the fragment
 * and closing the open menu.
 */
package com.weibo.app.movie.mine;

import com.weibo.app.movie.calendar.CalendarItem;
import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenu;
import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenuListener;

class SwipeMenuItemListener implements SwipeMenuListener {

	final CalendarFragment owner;

	SwipeMenuItemListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
	    // The position here indexes the adapter directly, without the one-row offset used by the
	    // click listeners.
	    CalendarItem item = (CalendarItem) owner.calendarAdapter.getItem(position);
	    if (item != null && item.isDeletable()) {
		owner.onCalendarItemChanged(item);
		owner.listView.closeMenu();
	    }
	    // Returns false whether or not anything was deleted.
	    return false;
	}
    }
