/*
 * Requests one page of the full movie listing by POST. An int bit mask picks at most one position
 * filter, and the type, country and year filters are added only when showFilter is set. The reply
 * is parsed into MoviePageAllResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageAllResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePageAllRequest extends GsonRequest<MoviePageAllResult> {

    private static final String FILTER_PARAM = "position";
    private static final String TYPE_PARAM = "type";
    private static final String COUNTRY_PARAM = "country";
    private static final String YEAR_PARAM = "year";
    private static final String COUNT_PARAM = "count";
    private static final String PAGE_PARAM = "page";

    public MoviePageAllRequest(int filter, boolean showFilter, int page, int count, String type, String country, String year, Response.Listener<MoviePageAllResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageAllUrl), listener, errorListener);
        params = new HashMap<>();
        // page and count are always sent as decimal strings, whatever the filter settings.
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + count);

        // filter 为位标志，按优先级取第一个匹配的位置
        if ((filter & 1) == 1) {
            // Bit 1 wins over bit 2, which wins over bit 4: filter 6 sends "create_review", filter
            // 5 sends "wanttosee", and filter 0 or 8 sends no position at all.
            params.put(FILTER_PARAM, "wanttosee");
        } else if ((filter & 2) == 2) {
            params.put(FILTER_PARAM, "create_review");
        } else if ((filter & 4) == 4) {
            params.put(FILTER_PARAM, "create_pagelist");
        }

        // When showFilter is false, type, country and year are ignored even if the caller passed
        // values.
        if (showFilter) {
            params.put(TYPE_PARAM, type);
            params.put(COUNTRY_PARAM, country);
            params.put(YEAR_PARAM, year);
        }
    }
}
