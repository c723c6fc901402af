/*
 * Fetches the movies of a movie list by POST for the given id and the global AppConfig user, with
 * paging fixed in code, and parses the reply into MovieListMovieResponse.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieMenuRequest extends GsonRequest<MovieListMovieResponse> {
    public MovieMenuRequest(Response.Listener<MovieListMovieResponse> response,
            Response.ErrorListener errorListener, String filmId) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListRecommendMovieUrl),
                response, errorListener);
        params = new HashMap<>();
        params.put("id", filmId);
        params.put("uid", AppConfig.uid);
        // Paging cannot be set by callers: the request always asks for page "1" with up to "50"
        // items and type "page".
        params.put("page", "1");
        params.put("count", "50");
        params.put("type", "page");
    }
}
