/*
 * Click handler for the menu's create row: it opens the movie-list creation screen, then dismisses
 * the menu dialog.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class CalendarMenuCreateClickListener implements View.OnClickListener {
	final CalendarMenuFragment menuFragment;

	CalendarMenuCreateClickListener(CalendarMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View view) {
        menuFragment.openMovieCreate();
        menuFragment.dismiss();
	}
    	
}
