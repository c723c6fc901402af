/*
 * Decides which push messages the SDK shows itself. MPS types 0 and 21 go on as a broadcast to the
 * dialog receiver, and every other type is left to the app by returning false.
 */
package com.sina.push.packetprocess;

import android.content.Intent;

import com.sina.push.response.PushDataPacket;
import com.sina.push.service.SinaPushService;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.SinaPushUtil;

/**
 * SDK自己处理的推送消息：MPS类型0(文本弹框)和21(图片弹框)以显示弹框广播交给ShowDialogBroadcastReceiver
 */
public class PushPacketProcessManager {

	public static final String KEY_PACKET = "key.push.packet";

	private SinaPushService mService;

	public PushPacketProcessManager(SinaPushService service) {
		mService = service;
	}

	/**
	 * @return 消息已由SDK处理时为true，否则交给应用
	 */
	public boolean process(PushDataPacket packet) {
		int type = packet.getMPS().getType();
		if (type != 0 && type != 21) {
			return false;
		}
		LogUtil.info("PushPacketProcessManager: dialog type=" + type);
		if (type == 21) {
			// 图片在这里(后台线程)下载并缓存，主线程构建弹框时只读缓存
			SinaPushUtil.loadBitmap(packet.getMPS().getData());
		}
		// The action ends with the app id, so only a receiver registered for this exact action
		// string gets the broadcast.
		Intent intent = new Intent(SinaPushService.SHOW_DIALOG_ACTION_PREFIX
				+ mService.getPreferenceUtil().getAppid());
		// The whole packet travels as a Parcelable extra under KEY_PACKET, the key the receiver
		// reads.
		intent.putExtra(KEY_PACKET, packet);
		mService.sendBroadcast(intent);
		return true;
	}
}
