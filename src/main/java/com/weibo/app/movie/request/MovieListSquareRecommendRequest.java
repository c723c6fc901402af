/*
 * Fetches one page of recommended movie lists by POST, sending only paging values as the caller's
 * strings, and parses the reply into MovieListRecommendResponse for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListRecommendResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieListSquareRecommendRequest extends GsonRequest<MovieListRecommendResponse> {

    public MovieListSquareRecommendRequest(String page, String count,
                                           Response.Listener<MovieListRecommendResponse> response,
                                           Response.ErrorListener errorListener) {

        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListRecommendUrl), response,
              errorListener);

        // Unlike the rank requests, no user id is sent here; the form holds just page and count.
        params = new HashMap<>();
        params.put("page", page);
        params.put("count", count);
    }

}
