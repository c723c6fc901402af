/*
 * Delayed task, posted after the movie response arrives, that opens the share popup on the cover
 * page if the activity is still alive.
 */
package com.weibo.app.movie.movielist.page;

import android.annotation.SuppressLint;

class InitAdapterRunnable implements Runnable {

	final MovieListResponseListener owner;
	InitAdapterRunnable(MovieListResponseListener owner){
		this.owner = owner;
	}
	@SuppressLint("NewApi")
	@Override
	public void run() {
		// isDestroyed exists only from API 17, so older versions skip that check.
		if (owner.activity.pagerHelper != null) {
			// show popup window
			if ((android.os.Build.VERSION.SDK_INT < 17)
					|| !owner.activity.isDestroyed()) {
				// Activity alive
				MovieListCoverFragment coverFragment = owner.activity.pagerHelper
						.getCoverFragment(owner.activity.pager);
				if (coverFragment != null) {
					coverFragment.showShareDialog();
				}
			}
		}		
	}
	
}
