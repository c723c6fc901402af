/*
 * Builds a POST request for a film's short reviews, parsed into a shortReviewList. film_id is
 * always sent, while since_id and count are optional and added only when set.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePageShortReviewRequest extends GsonRequest<MoviePageBaseResult.shortReviewList> {

    private static final String PARAM_FILM_ID = "film_id";
    private static final String PARAM_SINCE_ID = "since_id";
    private static final String PARAM_COUNT = "count";

    public MoviePageShortReviewRequest(String filmId, String sinceId, int count, Response.Listener<MoviePageBaseResult.shortReviewList> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.pageShortReviewUrl), listener, errorListener);

        params = new HashMap<String, String>();
        params.put(PARAM_FILM_ID, filmId);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves since_id out of the
        // form entirely.
        if (!TextUtils.isEmpty(sinceId)) {
            params.put(PARAM_SINCE_ID, sinceId);
        }
        // A count of zero or below is dropped rather than sent: count 20 sends "20", but count 0
        // sends no count field.
        if (count > 0) {
            params.put(PARAM_COUNT, "" + count);
        }
    }
}
