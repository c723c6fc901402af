package com.sina.push.response;

/**
 * 服务端下发的数据包
 */
public class Packet {

	private int mSize;

	public int getSize() {
		return mSize;
	}

	public void setSize(int size) {
		mSize = size;
	}
}
