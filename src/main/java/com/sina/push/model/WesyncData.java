/*
 * Serializable wrapper that lets a raw wesync packet go into an intent extra.
 */
package com.sina.push.model;

import java.io.Serializable;

/**
 * wesync业务的下行数据，随10005广播发给应用
 */
public class WesyncData implements Serializable {

	private byte[] mPacket;

	public byte[] getPacket() {
		return mPacket;
	}

	public void setPacket(byte[] packet) {
		mPacket = packet;
	}
}
