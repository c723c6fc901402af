/*
 * Cancels the notification named in the intent, then stops; START_NOT_STICKY keeps it from
 * restarting.
 */
package com.weibo.app.movie.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通知被用户删除时由删除PendingIntent启动，object_id为通知id
 */
public class DelNotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// A null intent only stops the service; a missing extra yields id 0.
			PushNotificationManager.getInstance(this).cancelNotify(intent.getIntExtra("object_id", 0));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
