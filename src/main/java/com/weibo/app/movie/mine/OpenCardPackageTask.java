/*
 * Opens the card package screen using the fragment's stored URL and page title. It starts nothing
 * when CardPackageActivity.buildIntent returns null.
 */
package com.weibo.app.movie.mine;

import android.content.Intent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.ticket.CardPackageActivity;

class OpenCardPackageTask implements Runnable {

	final CalendarFragment owner;

	OpenCardPackageTask(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void run() {
	    Intent intent = CardPackageActivity.buildIntent(owner.hostActivity, owner.cardPackageUrl, owner.pageTitle);
	    if (intent != null) {
		owner.hostActivity.startActivity(intent);
		// The slide-in transition is applied only when an activity was actually started.
		owner.hostActivity.overridePendingTransition(R.anim.push_left_in,
		    R.anim.push_left_out);
	    }
	}
    }
