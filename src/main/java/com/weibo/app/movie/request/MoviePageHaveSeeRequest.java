/*
 * Sends a POST carrying only the film id to a caller-supplied URL for a one-tap action on the film
 * page, and parses the reply as EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;

import java.util.HashMap;

/**
 * 获取电影详情页面底部一键操作Request
 *
 */
public class MoviePageHaveSeeRequest extends GsonRequest<EmptyResult> {

    private static final String PARAM_FILM_ID = "film_id";

    public MoviePageHaveSeeRequest(String url, String filmid, Response.Listener<EmptyResult> listener, Response.ErrorListener errorListener) {
        // The url goes to the base unchanged, so the caller decides both the endpoint and its full
        // address.
        super(Request.Method.POST, url, listener, errorListener);
        params = new HashMap<>();
        params.put(PARAM_FILM_ID, filmid);
    }
}
