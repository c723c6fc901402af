/*
 * Asks the server by POST for the share information of a movie list, sending the list id and a
 * share action string as form fields, and delivers the parsed MovieListShareInfoResponse to the
 * listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.movielist.model.MovieListShareInfoResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieListShareInfoRequest extends GsonRequest<MovieListShareInfoResponse> {

    private static final String MOVIELIST_ID = "pagelist_id";
    private static final String SHARE_ACTION = "share_action";

    public MovieListShareInfoRequest(String pagelist_id, String shareAction, Response.Listener<MovieListShareInfoResponse> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListShareInfoUrl), listener, errorListener);
        // Both values are put as given, so a null argument ends up as a null value in the map
        // rather than being skipped.
        params = new HashMap<>();
        params.put(MOVIELIST_ID, pagelist_id);
        params.put(SHARE_ACTION, shareAction);
    }
}
