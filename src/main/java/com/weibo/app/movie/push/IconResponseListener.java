/*
 * Volley success callback for a notification's icon: the bitmap is centre-cropped to 3:2 and
 * shrunk to fit 155x100, then passed to showNotification, which also adds any big picture cached
 * for the same notification.
 */
package com.weibo.app.movie.push;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.weibo.app.movie.util.MovieLog;

class IconResponseListener implements Response.Listener<Bitmap> {
    final PushNotificationManager owner;
    final PushData pushData;
    final NotificationInfo notifyInfo;

    IconResponseListener(PushNotificationManager owner, PushData data, NotificationInfo info) {
        this.owner = owner;
        this.pushData = data;
        this.notifyInfo = info;
    }

    @Override
    public void onResponse(Bitmap response) {
        onIconLoaded(response);
    }

    public void onIconLoaded(Bitmap bitmap) {
        // For example, a 300x300 download loses 50 rows at the top and bottom to become 300x200,
        // then scales by 0.5 to 150x100.
        Bitmap icon = owner.cropBitmap(bitmap, 3 / 2f, PushNotificationManager.smallPicSize);
        MovieLog.debug("NotificationMgr", "icon的宽：" + icon.getWidth() + ",icon的高：" + icon.getHeight());
        owner.showNotification(icon, pushData, notifyInfo);
    }
}
