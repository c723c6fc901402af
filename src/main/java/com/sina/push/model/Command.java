/*
 * Turns a service start intent into a command object by reading the channel, command code, one
 * string parameter, a string array and raw bytes from fixed extra keys. PushManager sets the
 * channel and command keys when it starts the service. mExtra never comes from the intent and can
 * only be attached in process.
 */
package com.sina.push.model;

import android.content.Intent;

import java.util.Arrays;

/**
 * 发给SinaPushService的指令：通道号、指令码及参数，由Intent的extra读出
 */
public class Command {

	public static final String KEY_COMMAND = "key.command";
	public static final String KEY_CHANNEL = "key.command.channel";
	public static final String KEY_PARAM = "key.command.param";
	public static final String KEY_PARAMS = "key.command.params";
	public static final String KEY_DATA = "key.command.data";

	private int mChannelCode;
	private int mCmdCode;
	private String mParam;
	private String[] mParams;
	private byte[] mData;
	private Object mExtra;

	public Command() {
	}

	public Command(Intent intent) {
		if (intent != null) {
			// -1 marks a missing command code, and a null intent gets the same value, so the two
			// cases look alike.
			mCmdCode = intent.getIntExtra(KEY_COMMAND, -1);
			// The channel defaults to 0 when the extra is absent.
			mChannelCode = intent.getIntExtra(KEY_CHANNEL, 0);
			mParam = intent.getStringExtra(KEY_PARAM);
			mParams = intent.getStringArrayExtra(KEY_PARAMS);
			// Missing param, params and data extras leave those fields null.
			mData = intent.getByteArrayExtra(KEY_DATA);
		} else {
			mCmdCode = -1;
		}
	}

	public int getChannelCode() {
		return mChannelCode;
	}

	public void setChannelCode(int channelCode) {
		mChannelCode = channelCode;
	}

	public int getCmdCode() {
		return mCmdCode;
	}

	public void setCmdCode(int cmdCode) {
		mCmdCode = cmdCode;
	}

	public String getParam() {
		return mParam;
	}

	public void setParam(String param) {
		mParam = param;
	}

	public String[] getParams() {
		return mParams;
	}

	public byte[] getData() {
		return mData;
	}

	public Object getExtra() {
		return mExtra;
	}

	public void setExtra(Object extra) {
		mExtra = extra;
	}

	@Override
	public String toString() {
		// Data and extra are left out of the log line.
		return "Command[channel=" + mChannelCode + ",cmd=" + mCmdCode + ",param=" + mParam + ",params="
				+ Arrays.toString(mParams) + "]";
	}
}
