/*
 * POSTs comment text together with mid and cid to actionCommentUrl and parses the reply into
 * CommentResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.CommentResult;

import java.util.HashMap;

public class MovieActionCommentRequest extends GsonRequest<CommentResult> {
    private static final String MID_PARAM = "mid";
    private static final String CID_PARAM = "cid";
    private static final String TEXT_PARAM = "text";

    public MovieActionCommentRequest(String mid, String cid, String text,
            Response.Listener<CommentResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.actionCommentUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        // All three are put without checks, so null or empty values go into the map as given.
        params.put(MID_PARAM, mid);
        params.put(CID_PARAM, cid);
        params.put(TEXT_PARAM, text);
    }
}
