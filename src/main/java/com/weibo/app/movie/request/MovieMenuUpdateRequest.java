/*
 * Updates an existing movie list by POST. It always sends the list id and adds name, intro and an
 * update action only when they carry a value, and parses the reply into MovieMenuCreateResult, the
 * same type the create request returns.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieMenuCreateResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class MovieMenuUpdateRequest extends GsonRequest<MovieMenuCreateResult> {

    public MovieMenuUpdateRequest(Response.Listener<MovieMenuCreateResult> response,
            Response.ErrorListener errorListener, String name, String intro, String pagelistId, String updateAction) {

        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListUpdateUrl), response, errorListener);

        params = new HashMap<>();
        // pagelist_id is put unconditionally, even when null, while every other field is optional.
        params.put("pagelist_id", pagelistId);

        if (!TextUtils.isEmpty(name)) {
            params.put("name", name + "");
        }
        if (!TextUtils.isEmpty(intro)) {
            params.put("intro", intro + "");
        }
        // An update_action of exactly "[]" is treated like an empty one and left out, so only a
        // non-empty action string reaches the server.
        if (!TextUtils.isEmpty(updateAction) && !"[]".equals(updateAction)) {
            params.put("update_action", updateAction + "");
        }
    }
}
