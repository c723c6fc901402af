/*
 * Reports a failed share from the review screen. An ApiError with code 1003 shows the
 * duplicate-content message and a non-ApiError shows the generic failure toast; the send button is
 * re-enabled in every case.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.net.ApiError;
import com.weibo.app.movie.util.MovieUtils;

class ShareErrorListener implements ErrorListener {
    final ShareMovieReivewActivity activity;
    
    ShareErrorListener(final ShareMovieReivewActivity inActivity) {
        activity = inActivity;
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        if (error != null && error instanceof ApiError) {
            ApiError err = (ApiError) error;
            if (err != null && err.errorCode == 1003) {
                MovieUtils.showToast("相同的内容已发布！");
            }
        } else {
            MovieUtils.showToast("分享失败 ！");
        }
        activity.setSendEnabled(true);
    }
}
