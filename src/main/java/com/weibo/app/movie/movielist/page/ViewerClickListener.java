/*
 * Calls the host MovieListViewerActivity's handleBack on tap. The cast throws if the cover's host
 * has another type.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

class ViewerClickListener implements View.OnClickListener {

	final MovieListCoverFragment cover;

	ViewerClickListener(MovieListCoverFragment cover) {
		this.cover = cover;
	}

	@Override
	public void onClick(View v) {
		((MovieListViewerActivity) cover.hostActivity).handleBack();
	}
}
