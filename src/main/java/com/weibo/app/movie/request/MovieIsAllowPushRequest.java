/*
 * Sends a parameterless POST to isAllowPushUrl and parses the reply into MovieIsAllowPushResult;
 * the caller supplies only the success and error listeners.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieIsAllowPushResult;

public class MovieIsAllowPushRequest extends GsonRequest<MovieIsAllowPushResult> {
    public MovieIsAllowPushRequest(
            Response.Listener<MovieIsAllowPushResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.isAllowPushUrl), listener, errorListener);
    }
}
