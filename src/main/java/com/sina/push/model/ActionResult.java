/*
 * Serializable holder pairing an action name with its result code, so it can travel in a broadcast
 * extra.
 */
package com.sina.push.model;

import java.io.Serializable;

/**
 * 通道动作的结果(openChannel / SwitchUser)，随10008广播发给应用
 */
public class ActionResult implements Serializable {

	private String mAction;
	private int mResultCode;

	public String getAction() {
		return mAction;
	}

	public void setAction(String action) {
		mAction = action;
	}

	public int getResultCode() {
		return mResultCode;
	}

	public void setResultCode(int resultCode) {
		mResultCode = resultCode;
	}
}
