/*
 * POSTs a browse record to addBrowseUrl and parses the reply as LoginResult. Each constructor
 * fills the inherited params map. They differ in which of action_key, sp, destination and
 * type_review they send. The second and third constructors drop null or empty values.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.LoginResult;

import java.util.HashMap;

import org.apache.http.util.TextUtils;

public class AddBrowseRequest extends GsonRequest<LoginResult>{
    private static final String ACTION_KEY = "action_key";
    private static final String SP = "sp";
    private static final String DESTINATION = "destination";
    private static final String TYPE_REVIEW = "type_review";

    /**
     * sp is put unconditionally, even when null or empty, unlike the other two constructors.
     */
    public AddBrowseRequest(String sp, Response.Listener<LoginResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.addBrowseUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        params.put(SP, sp);
    }

    public AddBrowseRequest(String actionKey, String sp, Response.Listener<LoginResult> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.addBrowseUrl), listener, errorListener);
        params = new HashMap<String, String>();
        // org.apache TextUtils.isEmpty treats both null and "" as empty. For example, actionKey ""
        // with sp "x" yields params {sp=x}.
        if (!TextUtils.isEmpty(actionKey)) {
            params.put(ACTION_KEY, actionKey);
        }
        if (!TextUtils.isEmpty(sp)) {
            params.put(SP, sp);
        }
    }

    /**
     * All four values are optional and each is skipped when empty; with all of them empty the POST
     * carries an empty map.
     */
    public AddBrowseRequest(String actionKey, String sp, String destination, String typeReview,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.addBrowseUrl), listener, errorListener);
        params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(actionKey)) {
            params.put(ACTION_KEY, actionKey);
        }
        if (!TextUtils.isEmpty(sp)) {
            params.put(SP, sp);
        }
        if (!TextUtils.isEmpty(destination)) {
            params.put(DESTINATION, destination);
        }
        if (!TextUtils.isEmpty(typeReview)) {
            params.put(TYPE_REVIEW, typeReview);
        }
    }
}
