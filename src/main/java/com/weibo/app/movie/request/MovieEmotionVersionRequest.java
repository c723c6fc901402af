/*
 * Asks emotionVersionUrl for a version and parses the reply as a plain String; as with the update
 * request, display is appended to the query string.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;

public class MovieEmotionVersionRequest extends GsonRequest<String> {

    public MovieEmotionVersionRequest(int display,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.emotionVersionUrl) + "?display=" + display,
                listener, errorListener);
    }
}
