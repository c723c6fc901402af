/*
 * Click handler for the menu's review row: it opens the film gallery in mode 2 with the row's
 * review title, then dismisses the menu.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class CalendarMenuReviewClickListener implements View.OnClickListener {
	final CalendarMenuFragment menuFragment;

	CalendarMenuReviewClickListener(CalendarMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View view) {
		menuFragment.openFilmGallery(2, "写影评");
        menuFragment.dismiss();
	}
}
