/*
 * Sends a POST with no params to hotSearchUrl and parses the reply into HotSearchResult; the
 * caller supplies only the two listeners.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.HotSearchResult;

public class MovieHotSearchKeyRequest extends GsonRequest<HotSearchResult> {
    public MovieHotSearchKeyRequest(
            Response.Listener<HotSearchResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.hotSearchUrl), listener, errorListener);
    }
}
