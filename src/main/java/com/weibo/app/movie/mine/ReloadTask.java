/*
 * Runnable that just calls the fragment's refreshContent whenever it is run.
 */
package com.weibo.app.movie.mine;

class ReloadTask implements Runnable {

	final CalendarFragment owner;

	ReloadTask(CalendarFragment calendarFragment) {
		owner = calendarFragment;
	}

	@Override
	public void run() {
		owner.refreshContent();
	}

    }
