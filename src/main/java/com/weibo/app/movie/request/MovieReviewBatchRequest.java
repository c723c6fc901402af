/*
 * Builds a POST to the batch review URL carrying a type and, when present, a comma-joined string
 * of review ids. The list constructor joins the ids with toIds and hands the string to the string
 * constructor, which fills the request parameters.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;
import java.util.List;

public class MovieReviewBatchRequest extends GsonRequest<MovieReviewResult>{

    private static final String TYPE = "type";
    private static final String IDS = "ids";
    public static final String TYPE_NEWEST = "0";
    public static final String TYPE_HOT = "1";
    
    /**
     * Joins ids with commas, e.g. [a, b, c] gives a,b,c and an empty list gives an empty string. A
     * comma is added only once the result is non-empty, so leading empty ids add nothing, and a
     * null list throws.
     */
    public static final String toIds(List<String> ids){
        String result = "";
        for(String id : ids){
            if(!result.isEmpty()){
                result += ",";
            }
            result += id;
        }
        return result;
    }
    
    public MovieReviewBatchRequest(String type, List<String> ids, Response.Listener<MovieReviewResult> listener, Response.ErrorListener errorListener)
    {
        this(type, toIds(ids), listener, errorListener);
    }
    
    public MovieReviewBatchRequest(String type, String joinedIds, Response.Listener<MovieReviewResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.feedShowBatchUrl), listener, errorListener);

        params = new HashMap<String, String>();

        params.put(TYPE, type);
        // An empty or null joined string leaves ids out, so only type is sent.
        if (!TextUtils.isEmpty(joinedIds))
        {
            params.put(IDS, joinedIds);
        }
    }
}
