/*
 * Builds a POST request that marks or unmarks a film as want-to-see, where the caller passes the
 * full URL and the reply parses into an EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;

import java.util.HashMap;

public class MoviePageWantToSeeRequest extends GsonRequest<EmptyResult> {

    private static final String PARAM_FILM_ID = "film_id";

    public MoviePageWantToSeeRequest(String url, boolean isCancel, String filmId, Response.Listener<EmptyResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);

        params = new HashMap<String, String>();
        params.put(PARAM_FILM_ID, filmId);
        // operate is always present in the form: "destroy" when isCancel is true, otherwise an
        // empty string.
        params.put("operate", isCancel?"destroy":"");
    }
}
