/*
 * Success callback for reports with event id, target and sub-target; result ignored.
 */
package com.weibo.app.movie.util;

import com.android.volley.Response;
import com.weibo.app.movie.response.LoginResult;

final class AddBrowseFullLoginListener implements Response.Listener<LoginResult> {
    @Override
    public void onResponse(LoginResult result) {
    }
}
