/*
 * Handles the want tap by giving WantRunnable, which calls toggleWantToSee, to
 * ShareManager.runAfterLogin.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;

class WantClickListener implements View.OnClickListener {

	final MovieListItemFragment outer;

	WantClickListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		ShareManager.runAfterLogin(outer.hostActivity, new WantRunnable(this));
	}
}
