/*
 * Builds a POST request for a page of a film's dialogue lines, parsed into
 * MoviePostActionLineResponse. Every field is optional and passed in as a string, so callers
 * format page and count themselves.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePostActionLineResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePostActionLineRequest extends GsonRequest<MoviePostActionLineResponse> {

    public static final String FILM_ID = "film_id";
    public static final String PAGE = "page";
    public static final String COUNT = "count";


    public MoviePostActionLineRequest(String filmId, String page, String count, Response.Listener<MoviePostActionLineResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.dialogueListUrl), listener, errorListener);

        // Each field is added only if it is non-null and non-empty. With all three empty, the
        // request is sent with an empty form.
        params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(filmId)) {
            params.put(FILM_ID, filmId);
        }
        if (!TextUtils.isEmpty(page)) {
            params.put(PAGE, page);
        }
        if (!TextUtils.isEmpty(count)) {
            params.put(COUNT, count);
        }
    }
}
