/*
 * Builds a POST request to the OAuth register URL carrying a gdid and a device serial in the
 * inherited params map, and delivers the parsed PushRegisterResult to the listener.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.PushRegisterResult;
import com.weibo.app.movie.util.ApiUrls;

import java.util.HashMap;

public class PushRegisterRequest extends GsonRequest<PushRegisterResult> {

	private static final String PARAMS_GDID = "gdid";
	private static final String PARAMS_DEVICE_SERIAL = "device_serial";

	public PushRegisterRequest(String gdid, String deviceSerial,
			Response.Listener<PushRegisterResult> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildUrl(ApiUrls.oauthRegisterUrl), listener, errorListener);

		params = new HashMap<String, String>();

		if (!TextUtils.isEmpty(gdid)) {
			params.put(PARAMS_GDID, gdid);
		}

		// Unlike gdid, device_serial is put even when null or empty, so this key is always
		// present.
		params.put(PARAMS_DEVICE_SERIAL, deviceSerial);
	}
}
