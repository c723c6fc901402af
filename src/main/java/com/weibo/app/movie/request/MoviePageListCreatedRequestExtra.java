/*
 * Posts to the same created-lists endpoint with the same optional sinaid, page and count fields,
 * but parses the reply into MovieListRecommendResponse for callers that need that model.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListRecommendResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePageListCreatedRequestExtra extends GsonRequest<MovieListRecommendResponse> {

    private static final String UID = "sinaid";
    private static final String PAGE = "page";
    private static final String COUNT = "count";

    public MoviePageListCreatedRequestExtra(String uid, int page, int count,
                                            Response.Listener<MovieListRecommendResponse> response, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListCreatedUrl), response, errorListener);
        params = new HashMap<>();

        // The uid is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(uid)) {
            params.put(UID, uid);
        }

        // Zero or negative page and count are dropped; page 3 with count -1 sends page=3 only.
        if (page > 0) {
            params.put(PAGE, "" + page);
        }

        if (count > 0) {
            params.put(COUNT, "" + count);
        }

    }
}
