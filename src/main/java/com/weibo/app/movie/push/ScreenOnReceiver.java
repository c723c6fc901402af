/*
 * Forwards every broadcast it receives, whatever its intent, to the owning LocalPushManager's
 * onScreenOn, passing along the receiving context.
 */
package com.weibo.app.movie.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 亮屏时通知LocalPushManager重发暂存的推送
 */
class ScreenOnReceiver extends BroadcastReceiver {
	final LocalPushManager owner;

	ScreenOnReceiver(LocalPushManager owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.onScreenOn(context);
	}
}
