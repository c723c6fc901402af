/*
 * Fetches the base data of a film detail page by POST, sending only the film id, and parses the
 * reply into MoviePageBaseResult for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 获取电影详情页面基本数据的Request
 *
 */
public class MoviePageBaseRequest extends GsonRequest<MoviePageBaseResult> {

    private static final String FILM_ID_PARAM = "film_id";

    public MoviePageBaseRequest(String filmid, Response.Listener<MoviePageBaseResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageBaseUrl), listener, errorListener);
        params = new HashMap<>();
        // The film id is put as given, with no empty or null check.
        params.put(FILM_ID_PARAM, filmid);
    }
}
