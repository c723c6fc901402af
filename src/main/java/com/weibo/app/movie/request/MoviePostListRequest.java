/*
 * Builds a POST request for a film's list of dialogue posts, parsed into MoviePostListResponse;
 * note that the listeners come first in the argument list. film_id and count are always put into
 * the form, even when null. last_id is added only when non-empty, so a null or "" last_id sends no
 * cursor.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePostListResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePostListRequest extends GsonRequest<MoviePostListResponse> {

    public MoviePostListRequest(Response.Listener<MoviePostListResponse> listener, Response.ErrorListener errorListener, String film_id, String last_id, String count) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.dialogueWeiboListUrl), listener, errorListener);

        params = new HashMap<String, String>();
        params.put("film_id", film_id);
        if (!TextUtils.isEmpty(last_id)) {
            params.put("last_id", last_id);
        }
        params.put("count", count);

    }

}
