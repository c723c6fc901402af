/*
 * Queries the follow status for sinaid at followStatusUrl; the reply is parsed into the same
 * MovieAddFollowResult type the follow action uses. sinaid is not checked.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieAddFollowResult;

import java.util.HashMap;

public class MovieFollowStatusRequest extends GsonRequest<MovieAddFollowResult> {

    public MovieFollowStatusRequest(String sinaid,
            Response.Listener<MovieAddFollowResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.followStatusUrl), listener, errorListener);
        this.params = new HashMap<String, String>();
        params.put("sinaid", sinaid);
    }
}
