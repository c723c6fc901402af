/*
 * Sends usage and push statistics to the server as fire-and-forget requests. Each method builds an
 * AddBrowseRequest or AddPushStatRequest with listeners that ignore the outcome, then enqueues it
 * under TAG. reportPushStatLimited throttles its stat using two stored preference values.
 * handlePushIntent turns an opened-notification intent into a report and cancels that
 * notification.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.weibo.app.movie.push.PushNotificationManager;
import com.weibo.app.movie.request.AddBrowseRequest;
import com.weibo.app.movie.request.AddPushStatRequest;

public class ActionReporter {
    private final static String TAG = "AppActionReport";

    /**
     * The three report variants differ only in the AddBrowseRequest constructor they call: action
     * alone, action plus one value, or action with event id, target and sub-target.
     */
    public static void reportAction(String action) {
        Log.d(TAG, "sendAction " + action);
        AddBrowseRequest request = new AddBrowseRequest(action, new AddBrowseLoginListener(), new AddBrowseErrorListener());
        request.addToRequestQueue(TAG);
    }

    public static void reportActionWithParam(String action, String value) {
        Log.d(TAG, "sendAction " + action + " " + value);
        AddBrowseRequest request = new AddBrowseRequest(action, value, new AddBrowseWithParamLoginListener(), new AddBrowseWithParamErrorListener());
        request.addToRequestQueue(TAG);
    }

    public static void reportActionWithParams(String action, String eventId, String target, String subTarget) {
        Log.d(TAG, "sendAction " + action + " " + eventId + " " + target + " " + subTarget);
        AddBrowseRequest request = new AddBrowseRequest(action, eventId, target, subTarget, new AddBrowseFullLoginListener(), new AddBrowseFullErrorListener());
        request.addToRequestQueue(TAG);
    }

    public static void reportPushStat(String action, String pushid) {
        Log.d(TAG, "sendPushStat " + action);
        AddPushStatRequest request = new AddPushStatRequest(action, pushid, new PushStatLoginListener(), new PushStatErrorListener());
        request.addToRequestQueue(TAG);
    }

    /**
     * Sends at most one request per window of more than 24 hours and reports how many calls it
     * absorbed. Trace: the first call ever stores count 1 and the time, then sends num 1. Calls
     * two to four within a day raise the count to 4 and return. A call after more than 86400 s
     * sends num 5 and resets the count to 0 and the window start to now.
     */
    public static void reportPushStatLimited(String action) {
        long now = System.currentTimeMillis() / 1000;
        int num = 1;
        long lastTime = SettingsPrefs.getLong("push_hb_lt", 0);
        if (lastTime != 0) {
            num = SettingsPrefs.getInt("push_hb_count", 0) + 1;
            if (now - lastTime > 3600 * 24) {
                SettingsPrefs.putLong("push_hb_lt", now);
                SettingsPrefs.putInt("push_hb_count", 0);
            } else {
                SettingsPrefs.putInt("push_hb_count", num);
                return;
            }
        } else {
            SettingsPrefs.putInt("push_hb_count", 1);
            SettingsPrefs.putLong("push_hb_lt", now);
        }

        Log.d(TAG, "sendPushStat " + action + " num=" + num);
        AddPushStatRequest request = new AddPushStatRequest(action, num, new PushStatLimitedLoginListener(), new PushStatLimitedErrorListener());
        request.addToRequestQueue(TAG);
    }

    public static void handlePushIntent(Context context, Intent intent) {
        if (intent != null) {
            // A null intent, or a missing push_stat extra (read as 0), is ignored.
            boolean isPush = (1 == intent.getIntExtra("push_stat", 0));
            if (isPush) {
                reportPushStat("push_open", intent.getStringExtra("push_id"));
                // A missing push_notify_id extra reads as 0, so no notification is cancelled.
                int pushId = intent.getIntExtra("push_notify_id", 0);
                if (0 != pushId)
                    PushNotificationManager.getInstance(context).cancelNotify(pushId);
            }
        }
    }
}
