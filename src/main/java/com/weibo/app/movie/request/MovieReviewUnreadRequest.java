/*
 * Builds a POST to the feed count URL that sends the given id under the key first_id.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewUnreadResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReviewUnreadRequest extends GsonRequest<MovieReviewUnreadResponse>
{
    /**
     * The key actually sent is first_id, not id.
     */
    private static final String ID = "first_id";

    public MovieReviewUnreadRequest(String id, Response.Listener<MovieReviewUnreadResponse> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.feedCountUrl), listener, errorListener);

        params = new HashMap<String, String>();
        // id is added unchecked, so a null value is stored as given.
        params.put(ID, id);
    }
}
