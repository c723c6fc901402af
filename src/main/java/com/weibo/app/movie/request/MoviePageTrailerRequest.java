/*
 * Builds a POST request for one page of a film's trailer videos, parsed into a ListResult of
 * MovieBaseInfo.Video. It has the same shape as the photo request but a different endpoint.
 * film_id, page and count are always put into the form, with page and count as decimal strings, so
 * page 3 becomes "3".
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePageTrailerRequest extends GsonRequest<ListResult<MovieBaseInfo.Video>> {
    private static final String FILM_ID_PARAM = "film_id";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";

    public MoviePageTrailerRequest(String filmId
            , int page
            , int count
            , Response.Listener<ListResult<MovieBaseInfo.Video>> listener
            , Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.pageVideosUrl), listener, errorListener);

        params = new HashMap<>();
        params.put(FILM_ID_PARAM, filmId);
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + count);

    }
}
