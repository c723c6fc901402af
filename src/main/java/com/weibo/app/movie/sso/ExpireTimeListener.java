/*
 * Volley success callback for the token-expiry upload that SsoAuthListener.onComplete sends; the
 * EmptyResult body is only logged, and nothing else reads this reply.
 */
package com.weibo.app.movie.sso;

import com.android.volley.Response;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.MovieLog;

class ExpireTimeListener implements Response.Listener<EmptyResult> {

    final SsoAuthListener authListener;

    ExpireTimeListener(SsoAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onResponse(EmptyResult emptyResult) {
        MovieLog.info("MovieAuthListener", "上行授权过期时间的结果：" + emptyResult);
    }
}
