/*
 * Volley success callback for the upload that SsoAuthListener.reportAuthFailure sends when login
 * fails; the server's EmptyResult is only logged under the MovieAuthListener tag.
 */
package com.weibo.app.movie.sso;

import com.android.volley.Response;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieLog;

class AuthFailureListener implements Response.Listener<EmptyResult> {

    final SsoAuthListener authListener;

    AuthFailureListener(SsoAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onResponse(EmptyResult emptyResult) {
        MovieLog.info("MovieAuthListener", "上行授权错误结果：" + emptyResult);
    }
}
