/*
 * Fetches a page of long reviews for a film by POST, sending the film id with page and count as
 * decimal strings, and parses the reply straight into a List of WeiboReviewFeed.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;
import java.util.List;

/**
 * 获取电影详情页面长评Request
 *
 */
public class MoviePageLongReviewRequest extends GsonRequest<List<WeiboReviewFeed>> {

    private static final String FILM_ID_PARAM = "film_id";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";

    public MoviePageLongReviewRequest(String filmId, int page, int count, Response.Listener<List<WeiboReviewFeed>> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageLongReviewUrl), listener, errorListener);
        params = new HashMap<>();
        params.put(FILM_ID_PARAM, filmId);
        // Paging values are sent without range checks; for example, page 1 with count 15 posts
        // page=1 and count=15.
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + count);
    }
}
