/*
 * Parses the JSON body of a push message into a PushDataPacket: the mps object, the acts list with
 * each entry's function and string arguments, and the extra map copied into a Bundle. Only
 * malformed JSON or a non-object acts entry makes it fail. Missing parts get defaults, so mps,
 * acts and extra are never null.
 */
package com.sina.push.parser;

import android.os.Bundle;

import com.sina.push.exception.PushParseException;
import com.sina.push.response.ACTS;
import com.sina.push.response.PushDataPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 解析推送消息的MPS JSON:
 * {"app-id":..,"mps":{"type":..,"title":..,"content":..,"act-button":..,"data":..},
 * "acts":[{"fun":"4","args":[..]}],"extra":{..}}
 */
public class PushDataParser {

	public static PushDataPacket parser(String msgId, String msgData) throws PushParseException {
		try {
			JSONObject json = new JSONObject(msgData);
			JSONObject mpsJson = json.optJSONObject("mps");
			// Without mps the type is -1, which is neither 0 nor 21, so PushPacketProcessManager
			// leaves such a message to the app.
			PushDataPacket.MPS mps = mpsJson == null ? new PushDataPacket.MPS(-1, "", "", "", "")
					: new PushDataPacket.MPS(mpsJson.optInt("type", -1), mpsJson.optString("title"),
							mpsJson.optString("content"), mpsJson.optString("act-button"), mpsJson.optString("data"));

			List<ACTS> acts = new ArrayList<ACTS>();
			JSONArray actsJson = json.optJSONArray("acts");
			for (int i = 0; actsJson != null && i < actsJson.length(); i++) {
				// getJSONObject throws for a non-object element, which fails the whole parse.
				JSONObject act = actsJson.getJSONObject(i);
				List<String> args = new ArrayList<String>();
				JSONArray argsJson = act.optJSONArray("args");
				for (int j = 0; argsJson != null && j < argsJson.length(); j++) {
					args.add(argsJson.getString(j));
				}
				// A missing fun becomes an empty string.
				acts.add(new ACTS(act.optString("fun"), args));
			}

			Bundle extra = new Bundle();
			JSONObject extraJson = json.optJSONObject("extra");
			if (extraJson != null) {
				Iterator<String> keys = extraJson.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Every extra value is stored as a string, so a number 5 becomes "5".
					extra.putString(key, extraJson.optString(key));
				}
			}
			// The raw msgData is kept alongside the parsed parts; a missing app-id reads as 0.
			return new PushDataPacket(msgId, msgData, json.optInt("app-id"), mps, acts, extra);
		} catch (JSONException e) {
			throw new PushParseException("push data parse error: " + msgData, e);
		} catch (NullPointerException e) {
			throw new PushParseException("push data is null", e);
		}
	}
}
