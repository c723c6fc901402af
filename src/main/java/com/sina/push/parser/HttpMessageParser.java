/*
 * Parses the HTTP pull reply into one HttpPushMsgPacket holding a PushMsgPacket for each entry of
 * msgs.
 */
package com.sina.push.parser;

import com.sina.push.exception.PushParseException;
import com.sina.push.response.HttpPushMsgPacket;
import com.sina.push.response.PushMsgPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短连接拉取结果：{"result":..,"msgs":[{"msgid":..,"data":..}]}
 */
public class HttpMessageParser {

	public static HttpPushMsgPacket parse(String response) throws PushParseException {
		try {
			JSONObject json = new JSONObject(response);
			// A missing result field reads as 0.
			HttpPushMsgPacket packet = new HttpPushMsgPacket(json.optInt("result"));
			JSONArray msgs = json.optJSONArray("msgs");
			// A missing or non-array msgs field leaves the list empty.
			for (int i = 0; msgs != null && i < msgs.length(); i++) {
				// A non-object element throws JSONException, which is reported as a parse error
				// for the whole reply.
				JSONObject msg = msgs.getJSONObject(i);
				// HTTP messages carry no feedback flag, so 0 is passed; a missing msgid or data
				// becomes an empty string.
				packet.getPushMsgList().add(new PushMsgPacket(msg.optString("msgid"), msg.optString("data"), 0));
			}
			return packet;
		} catch (JSONException e) {
			throw new PushParseException("http push parse error: " + response, e);
		} catch (NullPointerException e) {
			throw new PushParseException("http push response is null", e);
		}
	}
}
