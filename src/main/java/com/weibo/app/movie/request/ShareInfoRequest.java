/*
 * Builds a POST request to the share-info URL with four parameters describing a share (platform,
 * type, id and a sent-by-me flag), and parses the reply into ShareInfoResponse.
 */
package com.weibo.app.movie.request;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class ShareInfoRequest extends GsonRequest<ShareInfoResponse> {
	private static final String SHARE_TYPE = "share_type";
	private static final String SHARE_ID = "share_id";
	private static final String IS_SEND_BY_ME = "is_send_by_me";
	private static final String SHARE_PLATFORM = "share_platform";

	public ShareInfoRequest(String platform, String type, String id, int isSendByMe,
			Response.Listener<ShareInfoResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildUrl(ApiUrls.shareInfoUrl), listener, errorListener);
		params = new HashMap<String, String>();
		// All four keys are put without checks, so a null argument is stored as a null value.
		params.put(SHARE_PLATFORM, platform);
		params.put(SHARE_TYPE, type);
		params.put(SHARE_ID, id);
		params.put(IS_SEND_BY_ME, "" + isSendByMe);
	}

}
