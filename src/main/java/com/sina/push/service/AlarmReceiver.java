/*
 * Receives the repeating alarm broadcasts that PushAlarmManager schedules and turns each one into
 * a Command for the service's ChannelManager. Every action is a fixed prefix plus the stored app
 * id, so a matching prefix with any other app id runs no branch and is only logged. A partial wake
 * lock is held through the whole handler using PushAlarmManager's counter, so the device stays
 * awake while the command is dispatched.
 */
package com.sina.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.push.model.Command;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PushLogMgr;

/**
 * 定时AlarmReceiver
 */
class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Owning manager. It supplies the wake lock, the stored app id used to build action names, and
	 * the service whose channel manager receives the commands.
	 */
	final PushAlarmManager pushAlarmManager;
	AlarmReceiver(PushAlarmManager alarmManager){
		pushAlarmManager = alarmManager;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// The lock is taken before the null check so that releaseLock in the finally block
			// always pairs with it, including on the early return below.
			pushAlarmManager.acquireLock();
			LogUtil.info( "AlarmReceiver onReceive firstly, mWakeLockCount: " + PushAlarmManager.mWakeLockCount );

			if( intent == null )
			{
				return;
			}
			String action = intent.getAction();
			// Check-state and log-check actions are matched only so that they fall through to the
			// log line; they send no command.
			if ( ( "com.sina.check.state.action." + pushAlarmManager.mPref.getAppid() ).equals( action ) ) {
				// 检测连接状态的广播不做处理
			}
			else if ( ( "com.sina.heartbeat.action." + pushAlarmManager.mPref.getAppid() ).equals(action) ) {
				LogUtil.info("AlarmReceiver onReceive, HEART_BEAT_ACTION_PREFIX");
				PushLogMgr.getInstance(context).writeLogHB("AlarmReceiver onReceive, HEART_BEAT_ACTION_PREFIX");
				// Heartbeat alarm: builds channel 0, command code 600, and hands it to the channel
				// manager synchronously while the wake lock is held.
				Command command = new Command();
				command.setChannelCode(0);
				command.setCmdCode(600);
				pushAlarmManager.mPushService.getChannelManager().onChannelOperation(command);
			}
			else if ( ( "com.sina.log.event.check.action." + pushAlarmManager.mPref.getAppid() ).equals( action ) ) {
				LogUtil.debug("检测Log设置接口");
			}
			else if ( ( "com.sina.pushtask.isruning.action." + pushAlarmManager.mPref.getAppid() ).equals( action ) ) {
				LogUtil.info("AlarmReceiver onReceive, PUSHTASK_ISRUNING_ACTION_PREFIX");
				PushLogMgr.getInstance(context).writeLogHB("AlarmReceiver onReceive, PUSHTASK_ISRUNING_ACTION_PREFIX");
				// Sends command code 602 the same way. registerAlarm schedules this action for
				// ALARM_TYPE_PUSHTASK_ISRUNNING.
				Command command = new Command();
				command.setChannelCode ( 0 );
				command.setCmdCode ( 602 );
				pushAlarmManager.mPushService.getChannelManager().onChannelOperation( command );
			}
			else if ( ( "com.sina.httppushtask.action." + pushAlarmManager.mPref.getAppid() ).equals( action ) ) {
				// registerAlarm builds intents only for the heartbeat and pushtask-running
				// actions, not for this one.
				Command command = new Command();
				command.setChannelCode ( 0 );
				command.setCmdCode ( 601 );
				pushAlarmManager.mPushService.getChannelManager().onChannelOperation( command );
			}
			LogUtil.info( "AlarmReceiver onReceive , action: " + intent.getAction());
		}
		catch( Exception e ) {
			// Any failure, including one thrown by the channel manager, is logged and swallowed,
			// so the finally block still releases the lock.
			LogUtil.error( "AlarmReceiver onReceive err:" + e.toString() + "action: " + intent.getAction());
		}
		finally{
			pushAlarmManager.releaseLock();
			LogUtil.info( "AlarmReceiver onReceive finally, mWakeLockCount: " + PushAlarmManager.mWakeLockCount );
		}
	}

}
