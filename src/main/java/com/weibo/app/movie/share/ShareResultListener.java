/*
 * Handles the reply to a share post from the review screen. A non-null reply shows a success toast
 * and closes the activity with a fade transition; a null reply shows a failure toast.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieUtils;

class ShareResultListener implements Listener<EmptyResult> {
    final ShareMovieReivewActivity activity;
    
    ShareResultListener(final ShareMovieReivewActivity inActivity) {
        activity = inActivity;
    }
    
    @Override
    public void onResponse(final EmptyResult response) {
        onShareResult(response);
    }
    
    public void onShareResult(final EmptyResult response) {
        try {
            if (response != null) {
                MovieUtils.showToast("分享成功 ！");
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
            } else {
                MovieUtils.showToast("分享失败 ！");
            }
        } catch (Exception ex) {}
        // Sits outside the try, so the send button comes back even if finishing the activity
        // throws.
        activity.setSendEnabled(true);
    }
}
