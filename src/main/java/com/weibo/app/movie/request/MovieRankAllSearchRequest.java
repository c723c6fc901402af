/*
 * Builds a POST search request for films matching a key, parsed into MovieSearchAllResult. The
 * action and the search key are URL-encoded with URLEncoder's one-argument form before being
 * stored. page and count are always sent, and position selects at most one filter value.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieSearchAllResult;
import com.weibo.app.movie.util.ApiUrls;

import java.net.URLEncoder;
import java.util.HashMap;

public class MovieRankAllSearchRequest extends GsonRequest<MovieSearchAllResult> {
    private static final String SEARCH_ACTION = "action";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";
    private static final String SEARCH_KEY = "search_key";
    private static final String FILTER_PARAM = "position";

    public MovieRankAllSearchRequest(String key, int position, int page, int count, Response.Listener<MovieSearchAllResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.searchUrl), listener, errorListener);

        params = new HashMap<String, String>();
        params.put(SEARCH_ACTION, URLEncoder.encode("search/search"));
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + count);
        params.put(SEARCH_KEY, URLEncoder.encode(key));
        // position is a bit set; the lowest matching bit selects the filter
        if ((position & 1) == 1) {
            params.put(FILTER_PARAM, "wanttosee");
        } else if ((position & 2) == 2) {
            params.put(FILTER_PARAM, "create_review");

        }else if ((position & 4) == 4) {
            params.put(FILTER_PARAM, "create_pagelist");
        }
    }
}
