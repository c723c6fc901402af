/*
 * Builds a POST to the profile films URL that sends profileId under artist_id when it is
 * non-empty.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileFilmsResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileFilmsRequest extends GsonRequest<ProfileFilmsResult> {

    private static final String ARTIST_ID = "artist_id";

    
    public ProfileFilmsRequest(String profileId, Response.Listener<ProfileFilmsResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.profileFilmsUrl), listener, errorListener);
        
        params = new HashMap<String, String>();

        // The value is sent under the key artist_id. An empty or null value leaves params empty.
        if (!TextUtils.isEmpty(profileId))
        {
            params.put(ARTIST_ID, profileId);
        }
    }
}
