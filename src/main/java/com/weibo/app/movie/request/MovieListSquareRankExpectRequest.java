/*
 * Requests one page of ranked movie lists from the will-poll endpoint by POST, passing paging
 * values as caller-supplied strings and parsing the reply into MovieListRankMovieResponse.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieListSquareRankExpectRequest extends GsonRequest<MovieListRankMovieResponse> {

    public MovieListSquareRankExpectRequest(String uid, String page, String count,
            Response.Listener<MovieListRankMovieResponse> response,
            Response.ErrorListener errorListener) {

        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListWillPollUrl), response, errorListener);

        params = new HashMap<>();
        // The uid is sent only when it is non-null and non-empty, so an anonymous call simply
        // omits it; page and count are always put as given.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("page", page);
        params.put("count", count);
    }

}
