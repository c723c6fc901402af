/*
 * Volley error callback for the token-expiry upload that SsoAuthListener.onComplete sends after a
 * valid login; a failure is only logged, with no retry or further report.
 */
package com.weibo.app.movie.sso;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class ExpireTimeErrorListener implements Response.ErrorListener {

    final SsoAuthListener authListener;

    ExpireTimeErrorListener(SsoAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MovieLog.info("MovieAuthListener", "上行授权过期时间的结果错误了：" + volleyError);
    }
}
