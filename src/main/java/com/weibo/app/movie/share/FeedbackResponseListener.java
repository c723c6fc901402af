/*
 * Handles a feedback reply: a null reply or a null or empty result counts as failure and keeps the
 * screen open; otherwise a success toast is shown and the screen finishes.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieFeedbackResult;
import com.weibo.app.movie.util.MovieUtils;

class FeedbackResponseListener implements Listener {

	final ShareMovieReivewActivity activity;
	FeedbackResponseListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		handleResult((MovieFeedbackResult) response);
	}

	public void handleResult(MovieFeedbackResult response) {
		try {
			if ((response == null) || (response.result == null) || (response.result.isEmpty())) {
				MovieUtils.showToast("反馈失败 ！");
			} else {
				MovieUtils.showToast("反馈成功 ！");
				activity.finish();
				activity.overridePendingTransition(R.anim.nothing,R.anim.push_right_out);
			}
		} catch (Exception e) {
			
		}
		// Runs after the try block whatever its outcome, so the send button is enabled again even
		// when an exception was caught.
		activity.setSendEnabled(true);
	}
}
