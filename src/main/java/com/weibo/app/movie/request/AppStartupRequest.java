/*
 * POSTs to oauthStartupUrl with an optional activity_id and parses the reply into
 * AppStartupResult.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.AppStartupResult;

import java.util.HashMap;

public class AppStartupRequest extends GsonRequest<AppStartupResult> {
    private static final String PARAMS_ACTIVITY_ID = "activity_id";

    public AppStartupRequest(String activityId,
            Response.Listener<AppStartupResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.oauthStartupUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        // Uses Android's TextUtils; a null or empty activityId leaves params as an empty map
        // rather than null.
        if (!TextUtils.isEmpty(activityId)) {
            params.put(PARAMS_ACTIVITY_ID, activityId);
        }
    }
}
