/*
 * Builds a POST request for search suggestions for a key, parsed into MovieSearchAllTmpResult. The
 * form has the single field search_key, URL-encoded with URLEncoder's one-argument form, so a
 * space in the key is stored as "+".
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieSearchAllTmpResult;
import com.weibo.app.movie.util.ApiUrls;

import java.net.URLEncoder;
import java.util.HashMap;

public class MovieRankAllTmpSearchRequest extends GsonRequest<MovieSearchAllTmpResult> {
    private static final String SEARCH_KEY = "search_key";

    public MovieRankAllTmpSearchRequest(String key, Response.Listener<MovieSearchAllTmpResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.searchRecUrl), listener, errorListener);

        params = new HashMap<String, String>();
        params.put(SEARCH_KEY, URLEncoder.encode(key));
    }
}
