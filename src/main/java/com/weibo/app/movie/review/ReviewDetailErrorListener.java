/*
 * Error listener for the review detail request; it logs the Volley error under the activity's tag
 * and leaves the page as it is.
 */
package com.weibo.app.movie.review;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReviewDetailErrorListener implements Response.ErrorListener {
	final MovieReviewDetailActivity_backup activity;

	ReviewDetailErrorListener(MovieReviewDetailActivity_backup activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		com.weibo.app.movie.util.MovieLog.info("MovieReviewDetailActivity", "错误结果：" + error);
	}
}
