/*
 * Builds a POST request for a page of the hot-films ranking, parsed into MovieRankHotResult. It
 * has the same shape as the coming-films ranking request with a different endpoint.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieRankHotResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieRankHotRequest extends GsonRequest<MovieRankHotResult> {

    private static final String PAGE = "page";
    private static final String COUNT = "count";
    /**
     * Default page size, so the one-page constructor with page 1 sends page "1" and count "30".
     */
    private static final int pageCount = 30;

    public MovieRankHotRequest(int page, Response.Listener<MovieRankHotResult> listener, Response.ErrorListener errorListener) {
        this(page, pageCount, listener, errorListener);
    }

    public MovieRankHotRequest(int page, int count, Response.Listener<MovieRankHotResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.rankHotUrl), listener, errorListener);

        params = new HashMap<String, String>();
        // Only positive values are sent; page 0 or count -1 leaves that field out.
        if (page > 0) {
            params.put(PAGE, "" + page);
        }
        if (count > 0) {
            params.put(COUNT, "" + count);
        }
    }
}
