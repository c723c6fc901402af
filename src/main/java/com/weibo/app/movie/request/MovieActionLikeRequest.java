/*
 * Adds or removes a like on the item identified by mid through likeUrl, parsing
 * MovieActionLikeResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieActionLikeResult;

import java.util.HashMap;

public class MovieActionLikeRequest extends GsonRequest<MovieActionLikeResult> {
    private static final String MID_PARAM = "mid";
    private static final String ACTION_PARAM = "operator";

    private static final String ACTION_PARAM_ADD = "add";
    private static final String ACTION_PARAM_DESTROY = "destroy";

    public MovieActionLikeRequest(String mid, boolean isAddLike,
            Response.Listener<MovieActionLikeResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.likeUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        params.put(MID_PARAM, mid);
        // The boolean maps to the "operator" value: true sends "add" and false sends "destroy".
        // The key is always present.
        params.put(ACTION_PARAM, isAddLike ? ACTION_PARAM_ADD : ACTION_PARAM_DESTROY);
    }
}
