/*
 * Builds a POST to the review comments URL carrying a review id plus optional first_id, last_id
 * and count. The shorter constructor passes count 0, which leaves count out of the parameters.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewCommentsResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReviewDetailCommentsRequest extends GsonRequest<MovieReviewCommentsResult>
{

    private static final String FIRST_ID = "first_id";
    private static final String LAST_ID = "last_id";
    private static final String ID = "id";
    private static final String COUNT = "count";

    public MovieReviewDetailCommentsRequest(String reviewId, String firstId, String lastId, Response.Listener<MovieReviewCommentsResult> listener, Response.ErrorListener errorListener)
    {
        this(reviewId, firstId, lastId, 0, listener, errorListener);
    }
    
    public MovieReviewDetailCommentsRequest(String reviewId, String firstId, String lastId, int count, Response.Listener<MovieReviewCommentsResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.feedCommentUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        
        // The review id is always added, even when null or empty.
        params.put(ID, reviewId);
        // Empty or null bounds are left out rather than sent as blank values.
        if (!TextUtils.isEmpty(firstId))
        {
            params.put(FIRST_ID, firstId);
        }
        
        if (!TextUtils.isEmpty(lastId))
        {
            params.put(LAST_ID, lastId);
        }
        
        // Only a positive count is sent, e.g. 20 becomes the text 20; zero or a negative number
        // sends no count key.
        if(count > 0){
            params.put(COUNT, "" + count);
        }
    }
}
