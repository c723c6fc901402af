package com.sina.push.service;

import android.content.Intent;

import com.sina.push.response.PushDataPacket;
import com.sina.push.service.message.PushDataServiceMsg;
import com.sina.push.service.message.ServiceMsg;
import com.sina.push.utils.LogUtil;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 收到的推送消息排队处理：弹框消息交给PushPacketProcessManager，其余以10001广播发给应用
 */
public class MessageReceiveHandler {

	private static final int MAX_MSG_IDS = 100;

	private final SinaPushService mService;
	private ExecutorService mExecutor;
	/** 最近收到的消息ID，用于去重 */
	private final Set<String> mMsgIds = Collections.synchronizedSet(new LinkedHashSet<String>());

	public MessageReceiveHandler(SinaPushService service) {
		mService = service;
	}

	public void startHandle() {
		mExecutor = Executors.newSingleThreadExecutor();
	}

	public void stopHandle() {
		if (mExecutor != null) {
			mExecutor.shutdown();
			mExecutor = null;
		}
	}

	public boolean isMsgExist(String msgId) {
		return msgId != null && mMsgIds.contains(msgId);
	}

	public void insertMessage(final ServiceMsg msg) {
		if (msg instanceof PushDataServiceMsg) {
			PushDataPacket packet = ((PushDataServiceMsg) msg).getPayload();
			synchronized (mMsgIds) {
				mMsgIds.add(packet.getMsgID());
				if (mMsgIds.size() > MAX_MSG_IDS) {
					mMsgIds.remove(mMsgIds.iterator().next());
				}
			}
		}
		if (mExecutor == null) {
			return;
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				handle(msg);
			}
		});
	}

	private void handle(ServiceMsg msg) {
		if (!(msg instanceof PushDataServiceMsg)) {
			return;
		}
		PushDataPacket packet = ((PushDataServiceMsg) msg).getPayload();
		if (mService.getPacketProcessManager().process(packet)) {
			return;
		}
		Intent intent = new Intent("com.sina.push.msg.broadcast." + msg.getAppId());
		intent.putExtra("action", 10001);
		intent.putExtra("KEY_MSG_MPS_PUSH_DATA", packet);
		intent.setPackage(mService.getPackageName());
		mService.sendBroadcast(intent);
		LogUtil.info("MessageReceiveHandler: push data broadcast, msgid=" + packet.getMsgID());
	}
}
