/*
 * Runnable that makes the menu activity's hint layout visible when it runs.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.view.View;

class ShowListRunnable implements Runnable {

	final MovieMenuActivity activity;

	ShowListRunnable(MovieMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hintLayout.setVisibility(View.VISIBLE);
	}

}
