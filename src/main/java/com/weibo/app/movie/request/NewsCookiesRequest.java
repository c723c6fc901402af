/*
 * Builds a POST to the SSO URL that sends the saved access token together with a target url.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.NewsCookiesResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class NewsCookiesRequest extends GsonRequest<NewsCookiesResult>{
    
    private static final String TOKEN = "token";
    private static final String URL = "url";
    
    public NewsCookiesRequest(String url, Listener<NewsCookiesResult> listener,
            ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.oauthSsoUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        // The token is read from AppConfig at construction, so a token set later is not seen by
        // this request. A null token is stored as null.
        params.put(TOKEN, AppConfig.accessToken);
        params.put(URL, url);
    }

}
