/*
 * Builds a POST to the review score URL that sends one parameter, film_id.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewScoreResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReviewScoreRequest extends GsonRequest<MovieReviewScoreResponse> {
    private final static String FILM_ID_PARAM = "film_id";
    public MovieReviewScoreRequest(String film_id, Listener<MovieReviewScoreResponse> listener,
            ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.reviewScoreUrl), listener, errorListener);
        // The assert checks only when assertions are enabled. Otherwise a null film_id is stored
        // in params as is.
        assert film_id != null;
        params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, film_id);
    }   
}
