/*
 * Builds a POST request for a page of the coming-films ranking, parsed into
 * MovieRankAdvanceNoticeResult; the one-page constructor delegates to the two-argument one with a
 * fixed page size.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieRankAdvanceNoticeResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieRankAdvanceNoticeRequest extends GsonRequest<MovieRankAdvanceNoticeResult> {

    private static final String PAGE = "page";
    private static final String COUNT = "count";
    /**
     * Page size used by the one-page constructor, so MovieRankAdvanceNoticeRequest(2, ...) sends
     * page "2" and count "30".
     */
    private static final int pageCount = 30;

    public MovieRankAdvanceNoticeRequest(int page, Response.Listener<MovieRankAdvanceNoticeResult> listener, Response.ErrorListener errorListener) {
        this(page, pageCount, listener, errorListener);
    }

    public MovieRankAdvanceNoticeRequest(int page, int count, Response.Listener<MovieRankAdvanceNoticeResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.rankComingUrl), listener, errorListener);

        params = new HashMap<String, String>();
        // Values of zero or below are left out, so page 0 sends no page field and count 0 sends no
        // count field.
        if (page > 0) {
            params.put(PAGE, "" + page);
        }
        if (count > 0) {
            params.put(COUNT, "" + count);
        }
    }
}
