/*
 * POSTs uid and token to meShowUrl and parses the reply into MineShowResult.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.response.MineShowResult;

import java.util.HashMap;

public class MineShowRequest extends GsonRequest<MineShowResult> {
  private static final String UID = "uid";
  private static final String TOKEN = "token";

  public MineShowRequest(String uid, String token,
                         Response.Listener<MineShowResult> listener,
                         Response.ErrorListener errorListener) {
    super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.meShowUrl), listener, errorListener);
    this.params = new HashMap<String, String>();
    // Each value is sent only when non-empty per Android's TextUtils; with both missing the map
    // stays empty.
    if (!TextUtils.isEmpty(uid)) {
      params.put(UID, uid);
    }
    if (!TextUtils.isEmpty(token)) {
      params.put(TOKEN, token);
    }
  }


}
