/*
 * Builds a POST request for one film's dialogue page, parsed into MoviePostResponse. film_id is
 * the only field and is skipped when null or empty, in which case the request goes out with an
 * empty form.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePostResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePostRequest extends GsonRequest<MoviePostResponse> {


    public static final String FILM_ID = "film_id";

    public MoviePostRequest(String filmId, Response.Listener<MoviePostResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.dialogueShowUrl), listener, errorListener);

        params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(filmId)) {
            params.put(FILM_ID, filmId);
        }
    }

}
