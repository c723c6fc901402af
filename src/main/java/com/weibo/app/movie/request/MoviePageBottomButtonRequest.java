/*
 * Sends a POST with only the film id to a URL supplied by the caller, so one class serves any
 * bottom-button action, and parses the reply as EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;

import java.util.HashMap;

/**
 * 电影详情页面底部按钮操作的Request
 *
 */
public class MoviePageBottomButtonRequest extends GsonRequest<EmptyResult> {

    private static final String PARAM_FILM_ID = "film_id";

    public MoviePageBottomButtonRequest(String url, String filmid, Response.Listener<EmptyResult> listener, Response.ErrorListener errorListener) {
        // The url is used as passed and is not run through ApiUrls.buildUrl, so callers must give
        // a complete address.
        super(Request.Method.POST, url, listener, errorListener);
        params = new HashMap<>();
        params.put(PARAM_FILM_ID, filmid);
    }
}
