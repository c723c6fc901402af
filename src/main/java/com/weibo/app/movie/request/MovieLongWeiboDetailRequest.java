/*
 * Fetches the detail of a post by its review id through the feed-show endpoint, sending a fixed
 * long_show flag alongside the id, and parses the reply into MovieLongWeiboDetailResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieLongWeiboDetailResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 获取长微博详情数据的Request
 *
 */
public class MovieLongWeiboDetailRequest extends GsonRequest<MovieLongWeiboDetailResult> {

    private static final String REVIEW_ID = "id";
    private static final String IS_LONGWEIBO = "long_show";

    public MovieLongWeiboDetailRequest(String reviewId, Response.Listener<MovieLongWeiboDetailResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.feedShowUrl), listener, errorListener);
        params = new HashMap<>();
        params.put(REVIEW_ID, reviewId);
        // long_show is fixed to "1" for every instance, so the review id is the only value that
        // varies between requests.
        params.put(IS_LONGWEIBO, "1");
    }

}
