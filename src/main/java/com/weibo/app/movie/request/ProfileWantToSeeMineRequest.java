/*
 * Builds a POST to the my want-to-see URL with optional sinaid, page and count. Empty ids and
 * non-positive numbers are left out, so (null, 0, 0) sends no parameters.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileWantToSeeMineRequest extends GsonRequest<ProfileWantToSeeMineResult>{

    private static final String SINA_ID = "sinaid";
    private static final String PAGE = "page";
    private static final String COUNT = "count";
    
    public ProfileWantToSeeMineRequest(String sinaId, int page, int count, Response.Listener<ProfileWantToSeeMineResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.meWantToSeeUrl), listener, errorListener);
        
        params = new HashMap<String, String>();
        
        if(!TextUtils.isEmpty(sinaId)){
            params.put(SINA_ID, sinaId);
        }
        
        // Page 2 sends the string 2, while page 0 or below sends nothing; count follows the same
        // rule.
        if(page > 0){
            params.put(PAGE, "" + page);
        }
        if(count > 0){
            params.put(COUNT, "" + count);
        }
    }

}
