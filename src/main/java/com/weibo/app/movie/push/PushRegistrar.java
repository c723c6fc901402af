/*
 * Singleton that starts the push SDK channel and registers the device's gdid with the app server.
 * setGdid keeps a new non-empty gdid in memory and in SettingsPrefs, then calls registerGdid.
 * registerGdid queues a PushRegisterRequest whose outcome the two listener classes only log. The
 * pushManager field is assigned only by initPush, while close looks the SDK instance up itself.
 */
package com.weibo.app.movie.push;

import android.text.TextUtils;

import com.sina.push.PushManager;
import com.sina.push.utils.SinaPushUtil;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.request.PushRegisterRequest;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;

public class PushRegistrar {
    public final String TAG = this.getClass().getSimpleName();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PushRegistrar sInstance = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return sInstance;
    }

    private PushManager pushManager;

    public void initPush() {
        pushManager = PushManager.getInstance(MovieApplication.getAppContext());
        // The app id is read as an int from the manifest meta-data key and sent as a string for
        // both of the first two arguments.
        String appId = String.valueOf(SinaPushUtil.MetaDataUtil.getInt(MovieApplication.getAppContext(), "sinapush_appid"));
        pushManager.initPushChannel(appId, appId, MovieUtils
            .getFromChannel(), MovieUtils.getWmChannel());
    }

    /**
     * Stops the push SDK's service and its connection.
     */
    public void close() {
        PushManager.getInstance(MovieApplication.getAppContext()).close();
    }

    private String gdid;

    public void registerGdid() {
        // Without a gdid set, this sends nothing, so calling it before setGdid is a no-op.
        if (!TextUtils.isEmpty(gdid)) {
            new PushRegisterRequest(gdid, AppConfig.deviceId,
                new PushRegisterListener(this), new PushRegisterErrorListener(this)).addToRequestQueue();
        }
    }

    public void setGdid(String gdid) {
        if (!TextUtils.isEmpty(gdid)) {
            // Repeating the same gdid neither persists nor re-registers. The field starts null and
            // is not read back from SettingsPrefs here, so the first non-empty value after process
            // start always triggers a request.
            if (!gdid.equals(this.gdid)) {
                this.gdid = gdid;
                SettingsPrefs.setGdid(gdid);

                registerGdid();
            }
        } else {
            MovieLog.debug(TAG, "gdid为空");
        }
    }
}
