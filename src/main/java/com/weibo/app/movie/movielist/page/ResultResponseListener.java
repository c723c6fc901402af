/*
 * First step of the two-request load: it stores the page result on the activity, then asks the
 * activity to request the movies; a null result stops the chain.
 */
package com.weibo.app.movie.movielist.page;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieListPageResult;

class ResultResponseListener implements Response.Listener<MovieListPageResult> {

	final MovieListViewerActivity activity;
	ResultResponseListener(MovieListViewerActivity activity){
		this.activity =activity;
	}
	@Override
	public void onResponse(MovieListPageResult response) {
		handleResult(response);
		
	}
	
	public void handleResult(MovieListPageResult result){
		if (result != null) {
			activity.pageResult = result;
			activity.requestMovies();
		}		
	}

}
