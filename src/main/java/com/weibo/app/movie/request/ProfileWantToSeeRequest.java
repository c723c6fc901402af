/*
 * Builds a POST request to the profile want-to-see URL and fills the inherited params map with a
 * user id and paging values; the reply is parsed into ProfileWantToSeeResult for the listener.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ProfileWantToSeeResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ProfileWantToSeeRequest extends GsonRequest<ProfileWantToSeeResult> {


	private static final String SINA_ID = "sinaid";
 	private static final String PAGE = "page";
 	private static final String COUNT = "count";

	public ProfileWantToSeeRequest(String sinaid, int page, int count,
			Response.Listener<ProfileWantToSeeResult> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls
				.buildUrl(ApiUrls.profileWantToSeeUrl), listener, errorListener);
		params = new HashMap<String, String>();

		if (!TextUtils.isEmpty(sinaid))
			params.put(SINA_ID, sinaid);
		// A page or count of zero or less is left out, so page 0 sends no page key at all.
		if (page > 0)
			params.put(PAGE, "" + page);
		if (count > 0)
			params.put(COUNT, "" + count);
	}

}
