/*
 * Starts and stops the push SDK channel and registers the device's gdid with the server. open
 * initialises PushManager with the app context. update sends a PushRegisterRequest each time a new
 * non-empty gdid arrives. close shuts the SDK down through its own PushManager lookup instead of
 * the stored field.
 */
package com.weibo.app.movie.push;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.push.PushManager;
import com.weibo.app.movie.BaseConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.request.PushRegisterRequest;
import com.weibo.app.movie.response.PushRegisterResult;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

public class PushSwitchManager {

    public final String TAG = getClass().getSimpleName();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static PushSwitchManager mInstance = new PushSwitchManager();

    /**
     * Last gdid sent. The empty start value means the first non-empty gdid always registers.
     */
    private String gdidLast = "";

    private PushManager mPushManager;

    public static PushSwitchManager getInstance() {
        return mInstance;
    }

    /**
     * 开启推送
     */
    public void open() {
        // init push
        mPushManager = PushManager.getInstance(MovieApplication.getAppContext());
        mPushManager.initPushChannel("YOUR_PUSH_APP_ID", "YOUR_PUSH_APP_ID",
                CommonUtils.getAppFrom(), CommonUtils.getAppWM());
    }

    /**
     * gdid变更时注册推送
     * 
     * @param gdid 新gdid
     */
    public void update(String gdid) {
        if (TextUtils.isEmpty(gdid)) {
            MovieLog.error(TAG, "gdid为空");
            return;
        }

        // gdidLast is set before the request is sent, so a later call with the same gdid returns
        // here whatever the server answered.
        if (!gdid.equals(gdidLast)) {
            gdidLast = gdid;
        } else {
            return;
        }

        PushRegisterRequest request = new PushRegisterRequest(gdid, BaseConfig.deviceId,
                new Response.Listener<PushRegisterResult>() {
                    @Override
                    public void onResponse(PushRegisterResult result) {
                        MovieLog.info(TAG, result == null ? "返回值为null" : "返回值为:"+ result);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MovieLog.error(TAG, error == null ? "返回值VolleyError为null" : "返回值VolleyError为:" + error.toString());
                    }
                });
        // Both callbacks only log; nothing is retried or stored.
        request.addToRequestQueue();
    }

    /**
     * 关闭
     */
    public void close() {
        PushManager.getInstance(MovieApplication.getAppContext()).close();
    }
    
}
