/*
 * Volley error callback for the upload that SsoAuthListener.reportAuthFailure sends when login
 * fails; it only logs the VolleyError under the MovieAuthListener tag.
 */
package com.weibo.app.movie.sso;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class AuthFailureErrorListener implements Response.ErrorListener {

    final SsoAuthListener authListener;

    AuthFailureErrorListener(SsoAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MovieLog.info("MovieAuthListener", "上行授权错误失败了：" + volleyError);
    }
}
