/*
 * POSTs user feedback text to feedbackUrl and parses MovieFeedbackResult; the text is not checked,
 * so empty or null text is sent as given.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MovieFeedbackResult;

import java.util.HashMap;

public class MovieFeedbackRequest extends GsonRequest<MovieFeedbackResult> {

    public MovieFeedbackRequest(String text,
            Response.Listener<MovieFeedbackResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.feedbackUrl), listener, errorListener);
        this.params = new HashMap<String, String>();
        params.put("text", text);
    }
}
