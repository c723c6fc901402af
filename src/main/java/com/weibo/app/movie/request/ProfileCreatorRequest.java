/*
 * Builds a POST to the creator profile URL that sends artist_id only when the given id is
 * non-empty.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileCreatorResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileCreatorRequest extends GsonRequest<ProfileCreatorResult> {

    private static final String ARTIST_ID = "artist_id";

    
    public ProfileCreatorRequest(String creatorId, Response.Listener<ProfileCreatorResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.profileCreatorUrl), listener, errorListener);
        
        params = new HashMap<String, String>();

        // With an empty or null creatorId the request goes out with an empty params map.
        if (!TextUtils.isEmpty(creatorId))
        {
            params.put(ARTIST_ID, creatorId);
        }
    }
}
