/*
 * Marks a film as seen by POSTing film_id to actionHaveSeenUrl, with a LoginResult reply; filmId
 * is not checked and goes in as given.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.LoginResult;

import java.util.HashMap;

public class MovieActionSeenRequest extends GsonRequest<LoginResult> {
    private static final String FILM_ID_PARAM = "film_id";

    public MovieActionSeenRequest(String filmId,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.actionHaveSeenUrl), listener,
                errorListener);

        this.params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
    }
}
