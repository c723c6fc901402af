/*
 * Retry handler for the viewer screen: a click shows the loading state, then asks the activity to
 * request the page again.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

class ActivityButtonClickListener implements View.OnClickListener {

	final MovieListViewerActivity activity;
	ActivityButtonClickListener(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showLoading();
		activity.requestPage();			
	}

}
