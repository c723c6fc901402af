/*
 * Task that switches the viewer activity to its content state when run.
 */
package com.weibo.app.movie.movielist.page;

class RefreshRunnable implements Runnable {

	final MovieListViewerActivity activity;
	RefreshRunnable(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.showContent();
		
	}
	
}
