/*
 * Lists the movie lists a user has created by POST to the created endpoint, adding the user id,
 * page and count only when each holds a usable value, and parses the reply into
 * MoviePageListResponse.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageListResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * @Description: 自己创建的电影单列表<br/>
 */
public class MoviePageListCreatedRequest extends GsonRequest<MoviePageListResponse> {

    private static final String UID = "sinaid";
    private static final String PAGE = "page";
    private static final String COUNT = "count";

    public MoviePageListCreatedRequest(String uid, int page, int count,
                                       Response.Listener<MoviePageListResponse> response, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListCreatedUrl), response, errorListener);
        params = new HashMap<>();

        // A null or empty uid omits the sinaid field instead of sending an empty value.
        if (!TextUtils.isEmpty(uid)) {
            params.put(UID, uid);
        }

        // Non-positive page or count values are left out; for example, page 0 with count 20 posts
        // only count=20.
        if (page > 0) {
            params.put(PAGE, "" + page);
        }

        if (count > 0) {
            params.put(COUNT, "" + count);
        }

    }
}
