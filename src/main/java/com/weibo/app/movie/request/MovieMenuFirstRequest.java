/*
 * Lists the movie lists created by the current user for a given film by POST, taking the user id
 * from AppConfig rather than from the caller, and parses the reply into MoviePageListResponse.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageListResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieMenuFirstRequest extends GsonRequest<MoviePageListResponse> {

    public MovieMenuFirstRequest(Response.Listener<MoviePageListResponse> response,
            Response.ErrorListener errorListener, String filmId, int page, int count) {

        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListCreatedUrl),
              response, errorListener);

        params = new HashMap<>();
        // The uid is turned into a string by concatenation, and page and count become decimal
        // strings; for example, page 2 posts "2".
        params.put("sinaid", AppConfig.uid + "");
        params.put("film_id", filmId);
        params.put("page", page + "");
        params.put("count", count + "");

    }
}
