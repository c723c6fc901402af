/*
 * Builds a POST request for films related to a given film, parsed into
 * MovieReleatedMoviesResponse. Every field is optional.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReleatedMoviesResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReleatedMoviesRequest extends GsonRequest<MovieReleatedMoviesResponse> {

    private static final String FILM_ID = "film_id";
    private static final String PAGE = "page";
    private static final String COUNT = "count";

    public MovieReleatedMoviesRequest(String filmId, int page, int count, Response.Listener<MovieReleatedMoviesResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.pageRelationUrl), listener, errorListener);

        // film_id is sent only when non-empty, and page and count only when above zero. For
        // example, filmId "", page 1 and count 0 send just page "1".
        params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(filmId)) {
            params.put(FILM_ID, filmId);
        }
        if (page > 0) {
            params.put(PAGE, "" + page);
        }
        if (count > 0) {
            params.put(COUNT, "" + count);
        }
    }
}
