/*
 * Builds a POST to the push setting URL that sends allow as 1 for true and 0 for false.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieSetPushRequest extends GsonRequest<EmptyResult>{
    public MovieSetPushRequest(boolean allow, Response.Listener<EmptyResult> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.setPushUrl), listener, errorListener);
        
        int iallow = allow ? 1 : 0;
        
        params = new HashMap<String, String>();
        // The value is the text form of the int, e.g. true sends the string 1.
        params.put("allow", "" + iallow);
    }
}
