/*
 * Checks and unpacks the JSON replies of the HTTP API. Both public methods parse the text through
 * toJson first, so null or malformed input raises PushParseException.
 */
package com.sina.push.parser;

import com.sina.push.exception.PushApiException;
import com.sina.push.exception.PushParseException;
import com.sina.push.response.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP接口的JSON结果：成功为{"data":..}，失败为{"error_code":..,"error":..}
 */
public class ResponseDataParser {

	public static void checkResponse(String response) throws PushApiException, PushParseException {
		JSONObject json = toJson(response);
		// error_code alone marks a failure, even when data is also present; without it the method
		// returns and looks at nothing else.
		if (json.has("error_code")) {
			throw new PushApiException(json.optInt("error_code"), json.optString("error"));
		}
	}

	public static Result parseResult(String response) throws PushParseException {
		JSONObject json = toJson(response);
		// Does not look at error_code, so a reply that holds only an error fails here as missing
		// data; checkResponse is what surfaces the server's code.
		if (!json.has("data")) {
			throw new PushParseException("no data: " + response);
		}
		return new Result(json.optString("data"));
	}

	private static JSONObject toJson(String response) throws PushParseException {
		if (response == null) {
			throw new PushParseException("response is null");
		}
		try {
			return new JSONObject(response);
		} catch (JSONException e) {
			throw new PushParseException("response parse error: " + response, e);
		}
	}
}
