/*
 * Builds a POST request to the film search endpoint whose reply is parsed into MovieRankHotResult;
 * no params are set here, so only what GsonRequest itself adds is sent.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieRankHotResult;
import com.weibo.app.movie.util.ApiUrls;

public class MovieRankAllRequest extends GsonRequest<MovieRankHotResult> {

    private static final String PAGE = "page";
    private static final String COUNT = "count";

    public MovieRankAllRequest(Response.Listener<MovieRankHotResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.searchFilmUrl), listener, errorListener);
    }
}
