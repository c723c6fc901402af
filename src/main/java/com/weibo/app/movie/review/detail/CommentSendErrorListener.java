/*
 * On a failed comment send, shows an error toast and re-enables the send button with the icon
 * InputTextWatcher uses for a non-empty box, so the user can send again.
 */
package com.weibo.app.movie.review.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class CommentSendErrorListener implements Response.ErrorListener {
    final MovieReviewDetailActivity activity;

    CommentSendErrorListener(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast("\u53d1\u9001\u8bc4\u8bba\u5931\u8d25");
        this.activity.sendButton.setEnabled(true);
        this.activity.sendButton.setImageResource(R.drawable.drawable_0116);
    }
}
