/*
 * Lists the movie lists a user follows by POST to the follow endpoint, adding sinaid, page and
 * count only when each holds a usable value, and parses the reply into MoviePageListResponse.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageListResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePageListFollowingRequest extends GsonRequest<MoviePageListResponse> {

    private static final String UID = "sinaid";
    private static final String PAGE = "page";
    private static final String COUNT = "count";

    public MoviePageListFollowingRequest(String uid, int page, int count,
                                         Response.Listener<MoviePageListResponse> response, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListFollowUrl), response, errorListener);
        params = new HashMap<>();

        // A null or empty uid means no sinaid field is posted.
        if (!TextUtils.isEmpty(uid)) {
            params.put(UID, uid);
        }

        // Only positive page and count are sent; page 0 with count 10 posts just count=10.
        if (page > 0) {
            params.put(PAGE, "" + page);
        }

        if (count > 0) {
            params.put(COUNT, "" + count);
        }

    }
}
