/*
 * Builds a POST request for one page of a film's photos, sent to the page-photos endpoint and
 * parsed by GsonRequest into a ListResult of FilmPhoto items. All three form fields are always
 * sent. page and count are turned into decimal strings with no range check, so page 0 or a
 * negative count goes out as written.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePagePhotoRequest extends GsonRequest<ListResult<MoviePageBaseResult.FilmPhoto>> {
    private static final String FILM_ID_PARAM = "film_id";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";

    public MoviePagePhotoRequest(String filmId
            , int page
            , int count
            , Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>> listener
            , Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.pagePhotosUrl), listener, errorListener);

        params = new HashMap<>();
        params.put(FILM_ID_PARAM, filmId);
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + count);
    }
}
