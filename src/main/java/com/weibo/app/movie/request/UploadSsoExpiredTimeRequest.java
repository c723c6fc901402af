/*
 * Posts an expire value, passed in as a string, to the OAuth authorize URL and parses the reply
 * into EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class UploadSsoExpiredTimeRequest extends GsonRequest<EmptyResult> {
	private static final String EXPIRE = "expire";

	public UploadSsoExpiredTimeRequest(String expire,
			Response.Listener<EmptyResult> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildUrl(ApiUrls.oauthAuthorizeUrl), listener, errorListener);

		params = new HashMap<String, String>();

		// Unlike the optional keys of the other requests, expire is always put, even when null.
		params.put(EXPIRE, expire);
	}
}
