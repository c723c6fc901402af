/*
 * Posts an error text to the OAuth author-failure URL and parses the reply into EmptyResult.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class UploadAuthorFailureRequest extends GsonRequest<EmptyResult> {
	private static final String ERROR_INFO = "error";

	public UploadAuthorFailureRequest(String error,
			Response.Listener<EmptyResult> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildUrl(ApiUrls.oauthAuthorFailureUrl), listener, errorListener);

		params = new HashMap<String, String>();

		// The error string is stored as given, with no empty check.
		params.put(ERROR_INFO, error);
	}
}
