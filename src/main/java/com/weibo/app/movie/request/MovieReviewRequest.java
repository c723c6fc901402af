/*
 * Builds a POST to the review list URL with a type and optional first_id, last_id and count
 * bounds. The five-argument constructor delegates with count 0, so it never sends a count.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieReviewRequest extends GsonRequest<MovieReviewResult>{

    private static final String TYPE = "type";
    private static final String FIRST_ID = "first_id";
    private static final String LAST_ID = "last_id";
    private static final String COUNT = "count";
    public static final String TYPE_NEWEST = "0";
    public static final String TYPE_HOT = "1";
    
    public MovieReviewRequest(String type, String firstId, String lastId, Response.Listener<MovieReviewResult> listener, Response.ErrorListener errorListener)
    {
        this(type, firstId, lastId, 0, listener, errorListener);
    }
    
    public MovieReviewRequest(String type, String firstId, String lastId, int count, Response.Listener<MovieReviewResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.feedListUrl), listener, errorListener);

        params = new HashMap<String, String>();

        // type is always added, even when null or empty, unlike the other fields.
        params.put(TYPE, type);
        // Each id bound is sent only when non-empty, and passing both sends both.
        if (!TextUtils.isEmpty(firstId))
        {
            params.put(FIRST_ID, firstId);
        }
        if (!TextUtils.isEmpty(lastId))
        {
            params.put(LAST_ID, lastId);
        }
        
        // A count of zero or below is dropped; 15 would go out as the string 15.
        if(count > 0){
            params.put(COUNT, "" + count);
        }
    }
}
