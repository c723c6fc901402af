/*
 * Requests the list of creators for a film by POST to the creator endpoint, sending the film id,
 * and parses the reply into MoviePageCreatorResult for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageCreatorResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 电影页面主创所有列表的Request
 *
 */
public class MoviePageCreatorRequest extends GsonRequest<MoviePageCreatorResult> {

    private static final String FILM_ID_PARAM = "film_id";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";

    public MoviePageCreatorRequest(String id, int mPage, int mCount, Response.Listener<MoviePageCreatorResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageCreatorUrl), listener, errorListener);
        params = new HashMap<>();
        // The form carries film_id alone, with the id stored as passed, even if it is null.
        params.put(FILM_ID_PARAM, id);
    }

}
