/*
 * Calls toggleWantToSee on the card reached through WantClickListener.
 */
package com.weibo.app.movie.movielist.page;

class WantRunnable implements Runnable {

	final WantClickListener outer;

	WantRunnable(WantClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.outer.toggleWantToSee();
	}
}
