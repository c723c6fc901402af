/*
 * Adds or removes a film from want-to-see through actionWantToSeeUrl. Both constructors send
 * film_id. Removal is marked by operate=destroy, and adding sends no operate key at all. The
 * second constructor also sends calendartime when it is non-empty.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.LoginResult;

import java.util.HashMap;

import org.apache.http.util.TextUtils;

public class MovieActionWantRequest extends GsonRequest<LoginResult> {
    private static final String FILM_ID_PARAM = "film_id";
    private static final String OPERATE_PARAM = "operate";
    private static final String CALENDAR_TIME = "calendartime";
    private static final String DESTROY_PARAM_VALUE = "destroy";

    // without calendarTime
    public MovieActionWantRequest(String filmId, boolean isAddWant,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.actionWantToSeeUrl), listener,
                errorListener);

        this.params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
        // Only removal adds the key; for example, isAddWant false gives {film_id,
        // operate=destroy}.
        if (!isAddWant) {
            params.put(OPERATE_PARAM, DESTROY_PARAM_VALUE);
        }
    }

    // with calendarTime
    public MovieActionWantRequest(String filmId, boolean isAddWant, String calendarTime,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.actionWantToSeeUrl), listener,
                errorListener);

        this.params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
        if (!isAddWant) {
            params.put(OPERATE_PARAM, DESTROY_PARAM_VALUE);
        }
        // Null or "" is skipped through org.apache TextUtils, so an empty calendarTime builds the
        // same params as the first constructor.
        if (!TextUtils.isEmpty(calendarTime)) {
            params.put(CALENDAR_TIME, calendarTime);
        }
    }
}
