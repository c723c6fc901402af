/*
 * Handles a failed feedback request: an ApiError with code 1003 shows a duplicate-content toast,
 * other ApiError codes show no toast, any other error shows a failure toast, and the send button
 * is re-enabled in every case.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.net.ApiError;
import com.weibo.app.movie.util.MovieUtils;

class FeedbackErrorListener implements ErrorListener {
	final ShareMovieReivewActivity activity;
	FeedbackErrorListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		ApiError apiError;
		if (error != null && error instanceof ApiError) {
			apiError = (ApiError) error;
			if (apiError != null && apiError.errorCode == 1003 )
				MovieUtils.showToast("相同的内容已发布！");
		} else {
			MovieUtils.showToast("反馈失败 ！");
		}
		// 如果发送反馈失败，重新设置按钮状态.
		activity.setSendEnabled(true);
	}
}
