/*
 * POSTs a repost to repostUrl and parses the reply as LoginResult; the params map is filled once,
 * in the constructor.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.LoginResult;

import java.util.HashMap;

/**
 * Reposts the item identified by mid to repostUrl. mid, text, is_comment and source are all put
 * without empty checks.
 */
public class MovieActionRepostRequest extends GsonRequest<LoginResult> {
    private static final String MID_PARAM = "mid";
    private static final String TEXT_PARAM = "text";
    private static final String COMMENT_PARAM = "is_comment";
    private static final String SOURCE_PARAM = "source";

    public MovieActionRepostRequest(String mid, int isComment, String text, String source,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.repostUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        params.put(MID_PARAM, mid);
        params.put(TEXT_PARAM, text);
        // isComment is sent as a decimal string, so 1 becomes "1". There is no range check, so any
        // int is sent.
        params.put(COMMENT_PARAM, String.valueOf(isComment));
        params.put(SOURCE_PARAM, source);
    }

}
