/*
 * Parsed push payload; only pushData decides which notification is shown.
 */
package com.weibo.app.movie.push;

public class MpsPayload {
	public PushData pushData;
	public MpsAlert alert;
	public String appId;
}
