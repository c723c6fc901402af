/*
 * Handles the card's share tap by giving SharePopupRunnable and the host activity to
 * ShareManager.runAfterLogin.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;

class ShareClickListener implements View.OnClickListener {

	final MovieListItemFragment outer;

	ShareClickListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		ShareManager.runAfterLogin(outer.hostActivity,
				new SharePopupRunnable(this));
	}
}
