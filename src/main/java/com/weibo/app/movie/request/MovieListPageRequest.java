/*
 * Builds a POST request for one movie list page, sending the list id as its only form field, and
 * lets the GsonRequest base parse the reply into a MovieListPageResult for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieListPageResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 电影单页面数据<br/>
 */
public class MovieListPageRequest extends GsonRequest<MovieListPageResult> {
    private static final String MOVIELIST_ID_PARAM = "id";

    public MovieListPageRequest(String id, Response.Listener<MovieListPageResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListUrl), listener, errorListener);
        // A fresh map is assigned per instance and the id is stored exactly as passed, with no
        // empty check.
        params = new HashMap<>();
        params.put(MOVIELIST_ID_PARAM, id);
    }
}
