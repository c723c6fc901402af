/*
 * Thin GsonRequest for a LoginResult where the caller chooses both the HTTP method and the full
 * URL; no params are set here.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.LoginResult;

public class LoginRequest extends GsonRequest<LoginResult>{

    public LoginRequest(int method, String url,
            Listener<LoginResult> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

}
