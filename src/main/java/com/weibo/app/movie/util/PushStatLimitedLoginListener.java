/*
 * Success callback for the throttled push count report; the returned LoginResult is ignored.
 */
package com.weibo.app.movie.util;

import com.android.volley.Response;
import com.weibo.app.movie.response.LoginResult;

final class PushStatLimitedLoginListener implements Response.Listener<LoginResult> {
    @Override
    public void onResponse(LoginResult result) {
    }
}
