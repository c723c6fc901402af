/*
 * Handles the reply to a repost from the review screen. A non-null reply shows a success toast and
 * closes the activity with a fade transition; a null reply shows a failure toast.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieUtils;

class RepostResultListener implements Listener<LoginResult> {
    final ShareMovieReivewActivity activity;
    
    RepostResultListener(final ShareMovieReivewActivity inActivity) {
        activity = inActivity;
    }
    
    @Override
    public void onResponse(final LoginResult response) {
        onRepostResult(response);
    }
    
    public void onRepostResult(final LoginResult response) {
        try {
            if (response != null) {
                MovieUtils.showToast("转发微博成功 ！");
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
            } else {
                MovieUtils.showToast("转发微博失败 ！");
            }
        } catch (Exception ex) {}
        // Sits outside the try, so the send button is re-enabled even if the toast or finish
        // throws.
        activity.setSendEnabled(true);
    }
}
