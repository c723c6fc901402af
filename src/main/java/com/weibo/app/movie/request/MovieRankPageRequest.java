/*
 * Builds a POST request for a film's base page data, parsed into MovieRankPageResult, and the
 * class is marked @Deprecated. film_id is always put into the form, even when null.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieRankPageResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

@Deprecated
public class MovieRankPageRequest extends GsonRequest<MovieRankPageResult> {

    private static final String FILM_ID = "film_id";

    public MovieRankPageRequest(String filmId, Response.Listener<MovieRankPageResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.pageBaseUrl), listener, errorListener);

        params = new HashMap<String, String>();
        params.put(FILM_ID, filmId);
    }
}
