/*
 * Schedules repeating wake-up alarms for the push service and owns the AlarmReceiver that handles
 * them, plus a counted partial wake lock that the receiver holds while it works. registerAlarm
 * maps an alarm type to a broadcast PendingIntent whose action is a prefix plus the stored app id.
 * It caches that PendingIntent and its interval per type and hands it to AlarmManager; cancleAlarm
 * and cancleAllAlarm undo both caches. Alarm broadcasts reach the receiver only after
 * registerAlarmReceiver has been called with the matching action. Both caches are only modified
 * while holding the mPendingIntents monitor.
 */
package com.sina.push.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;

import java.util.HashMap;

public class PushAlarmManager {
    private static final String CHECK_STATE_ACTION_PREFIX = "com.sina.check.state.action.";
    private static final String LOG_EVENT_HANDLE_ACTION_CHECK_PREFIX = "com.sina.log.event.check.action.";
    /**
     * ALARM_TYPE_HEARTBEAT  用于控制客户端心跳的定时Alarm
     */
    public static final int ALARM_TYPE_HEARTBEAT = 2;
    /**
     * 用于启动HTTP请求通道和任务拉取的定时AlarmReceiver
     */
    @Deprecated
    public static final int ALARM_TYPE_HTTPPUSHTASK = 6;
    /**
     * 用于判断SOCKET推送通道位置的定时AlarmReceiver
     */
    public static final int ALARM_TYPE_PUSHTASK_ISRUNNING = 5;
    /**
     * 10 Minutes
     */
    public static final long CHECK_SOCKET_PUSHTASK_ISRUNNING_INTERVAL = 10 * 60 * 1000;

    /**
     * Package-visible so AlarmReceiver can build the same app-id-suffixed action names that
     * registerAlarm uses.
     */
    PreferenceUtil mPref = null;
    private AlarmManager mAlarmManager;
    private PowerManager.WakeLock mWakeLock;
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, PendingIntent> mPendingIntents = new HashMap<Integer, PendingIntent>();
    /**
     * Last interval passed to registerAlarm per type, in milliseconds as AlarmManager takes it;
     * read back by getIntervalByType.
     */
    private SparseArray<Long> alarmTypeIntervals = new SparseArray<Long>();
    final SinaPushService mPushService;
    private AlarmReceiver mAlarmReceiver;
    /**
     * Number of acquireLock calls not yet matched by releaseLock. It is static, so every
     * PushAlarmManager instance shares it, while the wake lock itself belongs to each instance.
     */
    static volatile int mWakeLockCount = 0;
    /**
     * Lets unRegisterAlarmReceiver unregister only once. One flag covers every action registered,
     * because unregisterReceiver removes the receiver from all of its filters.
     */
    private boolean isRegister = false;

    public PushAlarmManager(SinaPushService service) {
        mPushService = service;
        mPref = PreferenceUtil.getInstance(mPushService);
        mAlarmManager = (AlarmManager) mPushService
                .getSystemService(Context.ALARM_SERVICE);
        // The receiver is only created here; it gets no broadcasts until registerAlarmReceiver is
        // called.
        initAlarmReceiver();
    }

    /**
     * Creates the partial wake lock on first use and acquires it only when it is not already held,
     * so nested calls take the system lock once while the counter tracks the nesting. Example: two
     * overlapping calls raise the count from 0 to 1 to 2 with a single acquire.
     */
    void acquireLock() {
        PowerManager pm;
        if (mWakeLock == null) {
            pm = (PowerManager) mPushService
                    .getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "PushService");
        }
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        mWakeLockCount++;
    }

    /**
     * Releases the system lock only when the count falls to zero or below. With a count of 2, the
     * first call leaves 1 and keeps the lock held; the second leaves 0 and releases it.
     */
    void releaseLock() {
        mWakeLockCount--;
        if (mWakeLock != null && mWakeLock.isHeld() && mWakeLockCount <= 0) {
            mWakeLock.release();
        }
    }

    /**
     * 初始化方法
     */
    private void initAlarmReceiver() {
        mAlarmReceiver = new AlarmReceiver(this);
    }

    /**
     * 注册方法
     *
     * @param action
     */
    public void registerAlarmReceiver(String action) {
        LogUtil.info("PushAlarmManager.register: action=" + action);
        // A null or empty action is ignored without touching isRegister. Otherwise each call adds
        // one more registration of the same receiver, for one action.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        isRegister = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        mPushService.registerReceiver(mAlarmReceiver, intentFilter);
    }

    /**
     * 取消广播接收企事件方法
     */
    public void unRegisterAlarmReceiver() {
        LogUtil.info("PushAlarmManager.unregister: isRegister=" + isRegister);
        if (mAlarmReceiver != null && isRegister) {
            isRegister = false;
            mPushService.unregisterReceiver(mAlarmReceiver);
        }
    }

    /**
     * 注册定时alarm,通过不同的type获得不同的PendingIntent,这样将触发不同的广播
     *
     * @param type    2: ALARM_TYPE_HEARTBEAT; 5: ALARM_TYPE_PUSHTASK_ISRUNNING
     * @param interval 注册通道的Interval时间
     * @param triggerAtTime 触发时间
     */
    public void registerAlarm(int type, long interval, long triggerAtTime) {
        synchronized (mPendingIntents) {
            // The interval is recorded first, even for a type with no action in the switch. For
            // such a type, ALARM_TYPE_HTTPPUSHTASK included, the method returns without scheduling
            // anything.
            alarmTypeIntervals.put(type, interval);
            PendingIntent mPendingIntent = mPendingIntents.get(type);
            // The PendingIntent is built once per type; later calls reuse it and only reschedule
            // the alarm.
            if (mPendingIntent == null) {
                Intent intent = null;
                switch (type) {
                    case ALARM_TYPE_HEARTBEAT:
                        intent = new Intent(
                                "com.sina.heartbeat.action."
                                        + mPref.getAppid());
                        break;
                    case ALARM_TYPE_PUSHTASK_ISRUNNING:
                        intent = new Intent(
                                "com.sina.pushtask.isruning.action."
                                        + mPref.getAppid());
                        break;
                    default:
                        break;
                }
                if (intent == null) {
                    return;
                }
                // Both types use request code 0, but their PendingIntents still differ because
                // their intent actions differ.
                mPendingIntent = PendingIntent.getBroadcast(mPushService, 0,
                        intent, 0);
                mPendingIntents.put(type, mPendingIntent);
                LogUtil.info("regisiter alarm = " + type + ", inteval=" + interval + ", triggerAtTime=" + triggerAtTime);
                logAllAlarm();
            }

            // setRepeating with an existing PendingIntent replaces that alarm, so registering a
            // type again updates its trigger time and interval. triggerAtTime is on the
            // elapsed-realtime clock, and the device is woken to deliver the alarm.
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, interval,
                    mPendingIntent);

        }
    }

    /**
     * 取消所用定时alarm
     */
    public void cancleAllAlarm() {
        synchronized (mPendingIntents) {
            for (PendingIntent pendingIntent : mPendingIntents.values()) {
                mAlarmManager.cancel(pendingIntent);
            }
            // Logged before clearing, so the output lists the alarms that were just cancelled.
            logAllAlarm();
            mPendingIntents.clear();
            alarmTypeIntervals.clear();
        }
    }

    /**
     * 取消指定定时alarm
     */
    public void cancleAlarm(int type) {
        PendingIntent mPendingIntent = null;
        synchronized (mPendingIntents) {
            if (alarmTypeIntervals.get(type) != null) {
                alarmTypeIntervals.remove(type);
            }
            // An unknown type is harmless: both caches stay as they are, and only a log line is
            // written.
            mPendingIntent = mPendingIntents.get(type);
            if (mPendingIntent != null) {
                mPendingIntents.remove(type);
                mAlarmManager.cancel(mPendingIntent);
                LogUtil.info("cancleAlarm type=" + type);
            } else {
                LogUtil.info("cancleAlarm[type=" + type + "] not get PendingIntent");
            }
            logAllAlarm();
        }
    }

    /**
     * Returns 0 for a type that was never registered or has been cancelled, which callers cannot
     * tell apart from a stored interval of 0.
     */
    public long getIntervalByType(int type) {
        if (alarmTypeIntervals != null && alarmTypeIntervals.get(type) != null) {
            return alarmTypeIntervals.get(type);
        }
        return 0;
    }


    @Override
    public String toString() {
        // Lists only the type keys, and also logs the text it returns.
        synchronized (mPendingIntents) {
            StringBuffer sb = new StringBuffer();
            Object[] typeStrings = mPendingIntents.keySet().toArray();
            sb.append("Alarm:[");
            sb.append("all=" + mPendingIntents.size() + ";");
            sb.append("type=");
            for (int i = 0; i < mPendingIntents.size(); i++) {
                sb.append(typeStrings[i] + ",");
            }
            sb.append("]");
            LogUtil.info(sb.toString());
            return sb.toString();
        }
    }

    /**
     * Reads the map without locking; every caller in this class calls it inside a block
     * synchronized on mPendingIntents. Unlike toString, it also prints each PendingIntent.
     */
    private void logAllAlarm() {
        StringBuffer sb = new StringBuffer();
        Object[] typeStrings = mPendingIntents.keySet().toArray();
        sb.append("Alarm:[");
        sb.append("all=" + mPendingIntents.size() + ";");
        sb.append("type=");
        for (int i = 0; i < mPendingIntents.size(); i++) {
            sb.append(typeStrings[i] + ",")
                    .append(mPendingIntents.get(typeStrings[i]));
        }
        sb.append("]");
        LogUtil.info(sb.toString());
    }


    /**
     * 是否包含相对应的定时alarm
     */
    public boolean containAlarm(int type) {
        // True only while registerAlarm has cached a PendingIntent for the type and no cancel has
        // removed it since.
        synchronized (mPendingIntents) {
            boolean b = false;
            logAllAlarm();
            if (mPendingIntents != null) {
                b = mPendingIntents.containsKey(type);
                LogUtil
                        .info("containAlarm function is invoked! result:" + b);
            } else {
                LogUtil.info("containAlarm function is invoked! result:" + b);
            }
            return b;
        }
    }

}
