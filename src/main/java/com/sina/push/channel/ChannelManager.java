/*
 * Owns the single transport, which is built and initialised in the constructor, and forwards every
 * service command to it until close runs.
 */
package com.sina.push.channel;

import com.sina.push.model.Command;
import com.sina.push.service.SinaPushService;
import com.sina.push.utils.LogUtil;

/**
 * 管理推送通道(目前只有MPS通道，通道号0)，把服务收到的指令交给通道
 */
public class ChannelManager {

	private Channel mChannel;

	public ChannelManager(SinaPushService service) {
		mChannel = new MPSChannel(service);
		mChannel.init();
	}

	public void onChannelOperation(Command command) {
		LogUtil.debug("ChannelManager.onChannelOperation: " + command);
		if (mChannel != null) {
			mChannel.operate(command);
		}
	}

	public void close() {
		if (mChannel != null) {
			mChannel.close();
			// Clearing the field turns later commands into no-ops instead of calls on a closed
			// channel.
			mChannel = null;
		}
	}
}
