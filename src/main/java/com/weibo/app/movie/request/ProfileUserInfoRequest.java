/*
 * Builds a POST to the profile user URL that sends sinaid when it is non-empty and replaces the
 * default retry policy with its own.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileUserInfoResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileUserInfoRequest extends GsonRequest<ProfileUserInfoResult>{

    private static final String SINA_ID = "sinaid";
    /**
     * The retry policy uses a 10000 ms first timeout, one retry and a backoff of 2, so the retry's
     * timeout grows to 10000 + 10000 × 2 = 30000 ms.
     */
    public ProfileUserInfoRequest(String sinaId, Response.Listener<ProfileUserInfoResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.profileUserUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        
        if(!TextUtils.isEmpty(sinaId)){
            params.put(SINA_ID, sinaId);
        }
        
        //Set different retry policy
        setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2f ));
    }

}
