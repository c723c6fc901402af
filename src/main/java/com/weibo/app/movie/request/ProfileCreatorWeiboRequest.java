/*
 * Builds a POST to the creator weibo URL with artist_id, page and count. The id is sent only when
 * non-empty, and each number only when positive.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileCreatorWeiboResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileCreatorWeiboRequest extends GsonRequest<ProfileCreatorWeiboResult>{

    private static final String ARTIST_ID = "artist_id";
    private static final String PAGE = "page";
    private static final String COUNT = "count";

    
    public ProfileCreatorWeiboRequest(String creatorId, int page, int count, Response.Listener<ProfileCreatorWeiboResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.profileCreatorWeiboUrl), listener, errorListener);
        
        params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(creatorId))
        {
            params.put(ARTIST_ID, creatorId);
        }
        // Only positive values are sent: page 3 sends 3, while page 0 leaves page out. Count works
        // the same way.
        if(page > 0){
            params.put(PAGE, "" + page);
        }
        if(count > 0){
            params.put(COUNT, "" + count);
        }
    }
}
