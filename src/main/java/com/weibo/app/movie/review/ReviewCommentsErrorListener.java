/*
 * Error listener for the comments request; it logs the Volley error under the activity's tag and
 * does nothing else with the activity it holds.
 */
package com.weibo.app.movie.review;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReviewCommentsErrorListener implements Response.ErrorListener {
    final MovieReviewDetailActivity_backup activity;

	ReviewCommentsErrorListener(MovieReviewDetailActivity_backup activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		com.weibo.app.movie.util.MovieLog.info("MovieReviewDetailActivity", "评论列表错误结果：" + error);
	}
}
