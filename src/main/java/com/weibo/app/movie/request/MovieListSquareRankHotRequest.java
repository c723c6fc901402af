/*
 * Has the same form as the will-poll rank request but posts to the hot-poll endpoint, taking
 * paging as strings and parsing the reply into MovieListRankMovieResponse.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieListSquareRankHotRequest extends GsonRequest<MovieListRankMovieResponse> {

    public MovieListSquareRankHotRequest(String uid, String page, String count,
            Response.Listener<MovieListRankMovieResponse> response,
            Response.ErrorListener errorListener) {

        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListHotPollUrl), response, errorListener);

        params = new HashMap<>();
        // A null or empty uid leaves the field out entirely; page and count are sent unchanged
        // even if null or empty.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("page", page);
        params.put("count", count);
    }

}
