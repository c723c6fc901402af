/*
 * Click handler for the menu's cancel icon; it keeps its menu fragment, and its onClick takes no
 * action.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class CalendarMenuCancelClickListener implements View.OnClickListener {
	final CalendarMenuFragment menuFragment;
	
	CalendarMenuCancelClickListener(CalendarMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View view) {
	}

}
