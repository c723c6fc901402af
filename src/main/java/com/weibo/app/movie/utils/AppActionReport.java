/*
 * Reports special user actions, such as play, search or viewing a large picture, to the server by
 * action code. Each call sends one fire-and-forget request. A failure is only logged and is not
 * reported back to the caller.
 */
package com.weibo.app.movie.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.request.AddBrowseRequest;
import com.weibo.app.movie.response.LoginResult;

/**
 *  特殊动作上报
 */
public class AppActionReport {
    private static final String TAG = "AppActionReport";

    /**
     * 播放动作
     */
    public static final String ACTION_PLAY = "30000040";

    /**
     * 点击公众号动作
     */
    public static final String ACTION_PUBLISHER = "30000044";

    /**
     * 点击影评动作
     */
    public static final String ACTION_REVIEW = "30000068";

    /**
     * 搜索动作
     */
    public static final String ACTION_SEARCH = "30000028";

    /**
     * 查看大图
     */
    public static final String ACTION_VIEW_PIC = "30000073";

    /**
     * Builds an AddBrowseRequest for actCode and queues it under TAG. The success listener is
     * empty, so callers get no confirmation.
     */
    public static void sendAction(String actCode) {
        new AddBrowseRequest(actCode, new Response.Listener<LoginResult>() {
            public void onResponse(LoginResult response) {
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // An error only reaches the debug log, and the action is not retried.
                Log.d(TAG, "Err：" + error.toString());
            }
        }
        ).addToRequestQueue(TAG);
    }
}
