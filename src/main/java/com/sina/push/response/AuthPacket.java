package com.sina.push.response;

/**
 * 连接/登录结果：结果码(0成功)、aid、网关地址
 */
public class AuthPacket extends Packet {

	private int mResult;
	private String mAid;
	private String mGatewayIp;
	private int mGatewayPort;

	public AuthPacket(int result, String aid, String gatewayIp, int gatewayPort) {
		mResult = result;
		mAid = aid;
		mGatewayIp = gatewayIp;
		mGatewayPort = gatewayPort;
	}

	public int getResult() {
		return mResult;
	}

	public String getAid() {
		return mAid;
	}

	public String getGatewayIp() {
		return mGatewayIp;
	}

	public int getGatewayPort() {
		return mGatewayPort;
	}

	@Override
	public String toString() {
		return "AuthPacket[result=" + mResult + ",aid=" + mAid + ",gateway=" + mGatewayIp + ":" + mGatewayPort + "]";
	}
}
