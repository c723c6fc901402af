/*
 * Listens for the app-specific notification-delete broadcast, reads the message id from the extra
 * keyed by the app id, and sends delete feedback with the aid and a seconds timestamp through the
 * owning channel's PushTaskManager; any exception is caught and printed.
 */
package com.sina.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.push.message.DeleteFeedBackMessage;
import com.sina.push.utils.LogUtil;

/**
 * 接收通知删除广播，并发送删除反馈
 */
class NotifyDeleteReceiver extends BroadcastReceiver
{
	/**
	 * The owning channel, whose package-visible preferences and task manager are read on each
	 * broadcast.
	 */
	final MPSChannel channel;
	NotifyDeleteReceiver(MPSChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			LogUtil.info("NotifyDeleteReceiver onReceive , action: " + intent.getAction());
			String actionStr = intent.getAction();
			String deleteAction = MPSChannel.NOTIFICATION_DELETE_ACTION_PREFIX + this.channel.mPref.getAppid();
			// The action is checked again against the current app id, so a broadcast for any other
			// action is ignored.
			if (deleteAction.equals(actionStr))
			// 判断Action是否为通知删除操作
			{
				LogUtil.debug("onReceive deleteAction:" + deleteAction);
				String key = MPSChannel.KEY_NOTIFICATION_DATA_FROM_SINA_MPS_PREFIX + this.channel.mPref.getAppid();
				String msgIdStr = intent.getStringExtra(key);// 取出消息ID
				LogUtil.info("NotifyDeleteReceiver onReceive ,msgID: " + msgIdStr);
				int timestamp = (int) (System.currentTimeMillis() / 1000);
				DeleteFeedBackMessage click = new DeleteFeedBackMessage(msgIdStr, this.channel.mPref.getAid(), timestamp);
				this.channel.mPushTaskManager.sendDeleteFeedBack(click);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
