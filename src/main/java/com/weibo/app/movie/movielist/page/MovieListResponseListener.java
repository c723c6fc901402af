/*
 * Handles a successful movie list response: it stores the response on the activity, sets the pager
 * adapter, optionally schedules the share popup, then shows the content.
 */
package com.weibo.app.movie.movielist.page;

import android.os.Handler;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;

class MovieListResponseListener implements Response.Listener<MovieListMovieResponse> {

	final MovieListViewerActivity activity;
	MovieListResponseListener(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(MovieListMovieResponse response) {
		handleResponse(response);	
	}
	
	public void handleResponse(MovieListMovieResponse response){
		// A null response changes nothing, so the current screen state remains.
		if (response != null) {
			activity.movieResponse = response;
			if (activity.pagerHelper == null) {
				activity.pagerHelper = new MovieListPagerAdapter2(activity.getSupportFragmentManager());
			}
			activity.pager.setAdapter(activity.pagerHelper);
			if (activity.showPopup) {
				// 延迟弹窗
				Handler handler = new Handler();
				// The 200 ms delay is posted on a Handler bound to the current thread's looper.
				handler.postDelayed(new InitAdapterRunnable(this),
						200);
			}
			activity.showContent();
		}
	}

}
