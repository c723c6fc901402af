/*
 * Reports push statistics to addPushStatUrl by POST and parses the reply as LoginResult. One
 * constructor records a given action with an optional push id. The other records an android_save
 * event with its source and count.
 */
package com.weibo.app.movie.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.LoginResult;

import java.util.HashMap;

import org.apache.http.util.TextUtils;

public class AddPushStatRequest extends GsonRequest<LoginResult> {
    private static final String ACTION_KEY = "action_key";
    private static final String PUSH_ID = "push_id";

    public AddPushStatRequest(String actionKey, String pushId,
            Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.addPushStatUrl), listener, errorListener);

        this.params = new HashMap<String, String>();
        // actionKey is put without a check, so a null value is stored as is.
        params.put(ACTION_KEY, actionKey);
        if (!TextUtils.isEmpty(pushId)) {
            params.put(PUSH_ID, pushId);
        }
    }


    // action = android_save
    public AddPushStatRequest(String saveFrom, int saveNum,
                              Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.addPushStatUrl), listener, errorListener);
        this.params = new HashMap<String, String>();
        params.put(ACTION_KEY, "android_save");
        if (!TextUtils.isEmpty(saveFrom)) { params.put("save_from", saveFrom);}
        // saveNum becomes a string by concatenation, so 3 becomes "3"; it is always sent,
        // including 0.
        params.put("save_num", saveNum + "");
    }

}
