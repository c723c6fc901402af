/*
 * Logs a non-null Volley error under the viewer's tag, then shows the activity's error state
 * whether or not an error object was passed.
 */
package com.weibo.app.movie.movielist.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class ResultErrorListener implements Response.ErrorListener {

	final MovieListViewerActivity activity;
	
	ResultErrorListener(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		if (error != null) {
			MovieLog.info("MovieListViewerActivity",
					"错误内容：" + error);
		}
		activity.showErrorState();
		
	}
	
}
