/*
 * Builds a POST to the search recommend URL that sends the search text under search_key.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieSearchItemResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieSearchListRequest extends GsonRequest<MovieSearchItemResult>{

    public MovieSearchListRequest(Response.Listener<MovieSearchItemResult> listener,
            Response.ErrorListener errorListener, String key) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.searchRecommendUrl), listener,
                errorListener);
        
        params = new HashMap<String, String>();
        // key is stored unchecked, so an empty or null search text still goes into the map.
        params.put("search_key", key);
    }
}
