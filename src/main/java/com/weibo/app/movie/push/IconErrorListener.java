/*
 * Volley error callback for a notification's icon download: it logs the failure and shows the
 * notification with a null icon, so the builder uses the plain layout and the bundled large icon.
 */
package com.weibo.app.movie.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieLog;

class IconErrorListener implements Response.ErrorListener {
    final PushNotificationManager owner;
    final PushData pushData;
    final NotificationInfo notifyInfo;

    IconErrorListener(PushNotificationManager owner, PushData data, NotificationInfo info) {
        this.owner = owner;
        this.pushData = data;
        this.notifyInfo = info;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MovieLog.error("NotificationMgr", "下载icon图片失败", error);
        owner.showNotification(null, pushData, notifyInfo);
    }
}
