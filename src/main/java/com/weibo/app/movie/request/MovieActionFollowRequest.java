/*
 * POSTs sinaid and an operate value to followUrl and parses MovieAddFollowResult. Neither value is
 * checked, and operate is passed through exactly as the caller supplies it.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieAddFollowResult;

import java.util.HashMap;

public class MovieActionFollowRequest extends GsonRequest<MovieAddFollowResult> {
    private static final String SINAID_PARAM = "sinaid";
    /**
     * The key sent is "operate", even though the constant is named OPERATION.
     */
    private static final String OPERATION = "operate";

    public MovieActionFollowRequest(String sinaid,String operate,
            Response.Listener<MovieAddFollowResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.followUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        params.put(SINAID_PARAM, sinaid);
        params.put(OPERATION, operate);
    }
}
