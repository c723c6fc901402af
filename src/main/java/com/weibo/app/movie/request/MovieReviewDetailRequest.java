/*
 * Builds a POST to the review detail URL whose single parameter, id, holds the given review id.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewDetailResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReviewDetailRequest extends GsonRequest<MovieReviewDetailResult>{
    
    private static final String REVIEW_ID = "id";
    
    public MovieReviewDetailRequest(String id, Response.Listener<MovieReviewDetailResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.feedShowUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        
        // The id goes in unchecked, so a null or empty id is still put into the map.
        params.put(REVIEW_ID, id); 
    }

}
