package com.weibo.app.movie.push;

import android.app.PendingIntent;

/**
 * 实例化一个notification的封装类
 *
 */
public class NotificationInfo {
    /**
     * Holds one notification's ID, click intent and delete intent. As built by NotificationMgr,
     * pIntent is never null and delIntent is always null; PushNotificationManager adds a delete
     * intent for remote pushes.
     */
    private int notifyId;
    private PendingIntent pIntent;
    private PendingIntent delIntent;

    public NotificationInfo(int _notifyId, PendingIntent _pIntent, PendingIntent _delIntent) {
        this.notifyId = _notifyId;
        this.pIntent = _pIntent;
        this.delIntent = _delIntent;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public PendingIntent getpIntent() {
        return pIntent;
    }

    public PendingIntent getDelIntent() {
        return delIntent;
    }
}
