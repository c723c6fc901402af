/*
 * Dialog button listener that opens FilmGalleryActivity for the fragment's selected day. It passes
 * a mode flag, a title, a formatted date label and the day's string form as extras.
 */
package com.weibo.app.movie.mine;

import android.content.DialogInterface;
import android.content.Intent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.FilmGalleryActivity;

class OpenGalleryClickListener implements android.content.DialogInterface.OnClickListener {

	final CalendarFragment owner;

	OpenGalleryClickListener(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(owner.hostActivity,
				FilmGalleryActivity.class);
		intent.putExtra("mode_flag", 2);
		intent.putExtra("title", owner.getString(R.string.add_cinema_operator));
		// The month is zero-based, so month 2 and day 5 give the label "3月5日".
		intent.putExtra("title_date", String.format("%d月%d日",
				owner.selectedDay.month + 1, owner.selectedDay.dayOfMonth));
		// The raw date extra is CalendarDay.toString(), separate from the display label above.
		intent.putExtra("date", owner.selectedDay.toString());
		owner.startActivity(intent);
		// The bottom pop-up animation pair is applied right after launch.
		owner.hostActivity.overridePendingTransition(R.anim.popup_bottom_in, R.anim.popup_bottom_show);
	}
    }
