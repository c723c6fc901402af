/*
 * Fetches a page of posts by a film's creators by POST, sending the film id plus paging as decimal
 * strings, and parses the reply into a ListResult of WeiboReviewFeed for the listener.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

/**
 * 获取电影主创微博列表的Request
 *
 */
public class MoviePageCreatorWeiboRequest extends GsonRequest<ListResult<WeiboReviewFeed>> {

    private static final String FILM_ID_PARAM = "film_id";
    private static final String PAGE_PARAM = "page";
    private static final String COUNT_PARAM = "count";

    public MoviePageCreatorWeiboRequest(String filmid, int page, int limit, Response.Listener<ListResult<WeiboReviewFeed>> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageCreatorWeiboUrl), listener, errorListener);
        params = new HashMap<>();
        params.put(FILM_ID_PARAM, filmid);
        // page and limit are sent under the keys page and count; for example, page 2 with limit 20
        // posts page=2 and count=20, with no check for zero or negative values.
        params.put(PAGE_PARAM, "" + page);
        params.put(COUNT_PARAM, "" + limit);
    }
}
