/*
 * Click handler for the menu's want-to-see row: it opens the film gallery in mode 1 with its label
 * as the title, then dismisses the menu dialog.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class CalendarMenuWatchClickListener implements View.OnClickListener {
	final CalendarMenuFragment menuFragment;

	CalendarMenuWatchClickListener(CalendarMenuFragment menuFragment) {
		this.menuFragment = menuFragment;
	}

	@Override
	public void onClick(View view) {
        menuFragment.openFilmGallery(
                1,
                "我想看");
        menuFragment.dismiss();
	}
}
