/*
 * Builds a POST request for a page of a film's dialogue pictures, parsed into
 * MoviePostPicResponse. All four fields are strings, and each is added only when non-null and
 * non-empty. For example, filmId "12", page "" and type null send only film_id. The type value is
 * passed through as given, with no check here.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MoviePostPicResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MoviePostPicRequest extends GsonRequest<MoviePostPicResponse> {

    public static final String FILM_ID = "film_id";
    public static final String PAGE = "page";
    public static final String COUNT = "count";
    public static final String TYPE = "type";

    public MoviePostPicRequest(String filmId, String page, String count,String type, Response.Listener<MoviePostPicResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.dialoguePicListUrl), listener, errorListener);

        params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(filmId)) {
            params.put(FILM_ID, filmId);
        }
        if (!TextUtils.isEmpty(page)) {
            params.put(PAGE, page);
        }
        if (!TextUtils.isEmpty(count)) {
            params.put(COUNT, count);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put(TYPE, type);
        }
    }

}
