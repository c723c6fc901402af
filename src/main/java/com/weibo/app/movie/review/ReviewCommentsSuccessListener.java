/*
 * Success listener for the comments request: it casts the response to a comments result and logs
 * it, without filling the comment list.
 */
package com.weibo.app.movie.review;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieReviewCommentsResult;

class ReviewCommentsSuccessListener implements Response.Listener {

	final MovieReviewDetailActivity_backup activity;

	ReviewCommentsSuccessListener(MovieReviewDetailActivity_backup activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// Any other response type makes this cast throw ClassCastException.
		logCommentsResponse((MovieReviewCommentsResult)response);
	}

	public void logCommentsResponse(MovieReviewCommentsResult result) {
		com.weibo.app.movie.util.MovieLog.info("MovieReviewDetailActivity", "评论列表结果：" + result);
	}
}
