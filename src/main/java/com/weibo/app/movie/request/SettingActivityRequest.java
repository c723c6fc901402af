/*
 * Builds a POST request to the setting-activity URL, parsed into SettingActivityResult, whose only
 * parameter is the activity id.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.SettingActivityResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class SettingActivityRequest extends GsonRequest<SettingActivityResult> {
	private static final String PARAMS_ACTIVITY_ID = "activity_id";

	public SettingActivityRequest(String activityId,
			Response.Listener<SettingActivityResult> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildUrl(ApiUrls.settingActivityUrl), listener, errorListener);

		params = new HashMap<String, String>();

		// A null or empty id leaves params empty, so the request goes out with no activity_id key.
		if (!TextUtils.isEmpty(activityId)) {
			params.put(PARAMS_ACTIVITY_ID, activityId);
		}
	}
}
