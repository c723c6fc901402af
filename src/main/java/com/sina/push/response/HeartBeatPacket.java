package com.sina.push.response;

public class HeartBeatPacket extends Packet {

	/** 服务端要求的心跳间隔(秒) */
	private int mHeartBeatTime;

	public HeartBeatPacket(int heartBeatTime) {
		mHeartBeatTime = heartBeatTime;
	}

	public int getHeartBeatTime() {
		return mHeartBeatTime;
	}

	@Override
	public String toString() {
		return "HeartBeatPacket[time=" + mHeartBeatTime + "]";
	}
}
