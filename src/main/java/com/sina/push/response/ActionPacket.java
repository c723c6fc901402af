package com.sina.push.response;

public class ActionPacket extends Packet {

	private int mType;
	private int mValue;

	public ActionPacket(int type, int value) {
		mType = type;
		mValue = value;
	}

	public int getType() {
		return mType;
	}

	public int getValue() {
		return mValue;
	}

	@Override
	public String toString() {
		return "ActionPacket[type=" + mType + ",value=" + mValue + "]";
	}
}
