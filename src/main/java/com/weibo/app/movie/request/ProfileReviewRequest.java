/*
 * Builds a POST to the profile review URL, paged by last_id rather than by page number. sinaid and
 * last_id are sent only when non-empty, and count only when positive.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileReviewResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileReviewRequest extends GsonRequest<ProfileReviewResult> {

    private static final String SINA_ID = "sinaid";
    private static final String LAST_ID = "last_id";
    private static final String COUNT = "count";

    public ProfileReviewRequest(String sinaId, String lastId, int count, Response.Listener<ProfileReviewResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.profileReviewUrl), listener, errorListener);

        params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(sinaId))
        {
            params.put(SINA_ID, sinaId);
        }
        // An empty or null lastId sends no last_id key.
        if (!TextUtils.isEmpty(lastId))
        {
            params.put(LAST_ID, lastId);
        }
        
        // A count of zero or below is dropped; 10 goes out as the string 10.
        if (count > 0) {
            params.put(COUNT, "" + count);
        }
    }

}
