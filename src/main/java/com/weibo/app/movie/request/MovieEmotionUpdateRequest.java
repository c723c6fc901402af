/*
 * Fetches emotion groups from emotionsUrl into a map keyed by string. display travels in the query
 * string rather than in params; for example, display 1 appends "?display=1" to the built URL.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.model.EmotionGroupInfo;

import java.util.Map;

public class MovieEmotionUpdateRequest extends GsonRequest<Map<String, EmotionGroupInfo>> {

    public MovieEmotionUpdateRequest(int display,
            Response.Listener<Map<String, EmotionGroupInfo>> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.emotionsUrl) + "?display=" + display,
                listener, errorListener);
    }
}
