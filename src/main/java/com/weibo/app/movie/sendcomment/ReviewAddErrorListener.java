/*
 * When the review upload fails, shows an error toast and re-enables the send button that
 * submitComment disabled, so the user can send again.
 */
package com.weibo.app.movie.sendcomment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class ReviewAddErrorListener implements Response.ErrorListener {
    final SendCommentActivity activity;
    
    ReviewAddErrorListener(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        MovieUtils.showToast("发送影评错误");
        activity.setSendEnabled(true);
    }
}
