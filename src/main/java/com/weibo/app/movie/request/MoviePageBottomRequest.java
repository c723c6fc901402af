/*
 * Fetches the bottom-section data of a film detail page by POST, sending only the film id, and
 * parses the reply into MoviePageBottomResult for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageBottomResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 获取电影详情页面底部数据Request
 *
 */
public class MoviePageBottomRequest extends GsonRequest<MoviePageBottomResult> {

    private static final String FILM_ID_PARAM = "film_id";

    public MoviePageBottomRequest(String filmid, Response.Listener<MoviePageBottomResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageBottomUrl), listener, errorListener);
        params = new HashMap<>();
        // The film id is the only form field here, put as given without any empty check.
        params.put(FILM_ID_PARAM, filmid);
    }
}
