/*
 * Item-click handler for the calendar day list. It opens the rank page only for MovieCard rows and
 * ignores other item types.
 */
package com.weibo.app.movie.mine;

import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.calendar.CalendarItem;
import com.weibo.app.movie.calendar.MovieCard;

class MovieItemClickListener implements AdapterView.OnItemClickListener {

	final CalendarFragment owner;

	MovieItemClickListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	    // Row positions are one ahead of adapter indices, so position 0 is skipped and position 1
	    // maps to adapter item 0.
	    if (position > 0) {
		CalendarItem item = (CalendarItem) owner.calendarAdapter.getItem(position - 1);
		if (item instanceof MovieCard) {
		    ((MovieCard) item).openRankPage();
		}
	    }
	}
    }
