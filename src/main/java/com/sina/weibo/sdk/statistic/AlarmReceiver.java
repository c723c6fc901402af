package com.sina.weibo.sdk.statistic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.sina.weibo.sdk.statistic.utils.LogUtil;

/**
 * 定时上传日志：闹钟触发时以ALARM标记启动StatisticService
 */
public class AlarmReceiver extends BroadcastReceiver {

	private static final String TAG = AlarmReceiver.class.getName();
	static final String EXTRA_ALARM = "com.sina.weibo.sdk.statistic.intent.extra.ALARM";
	/** 上传间隔：1小时 */
	private static final long INTERVAL = AlarmManager.INTERVAL_HOUR;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.i(TAG, "alarm upload");
		Intent service = new Intent(context, StatisticService.class);
		service.putExtra(EXTRA_ALARM, true);
		context.startService(service);
	}

	private PendingIntent alarmIntent(Context context) {
		return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public void setAlarm(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL,
				alarmIntent(context));
	}

	public void cancelAlarm(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent(context));
	}
}
