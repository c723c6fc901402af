/*
 * Stand-in for the Weibo SDK's device aid task (outside SDK; the aid normally comes from Weibo's
 * server, which cannot be had): makes one random aid per installation, keeps it in the app's
 * preferences and hands out that same aid from then on.
 */
package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.util.UUID;

public class AidTask {
    public static final int WHAT_LOAD_AID_SUC = 1001;
    private static final String PREFS = "weibo_sdk_aid";
    private static AidTask sInstance;

    private final SharedPreferences mPrefs;
    private String mAppKey;

    private AidTask(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AidTask getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AidTask(context);
        }
        return sInstance;
    }

    public void setAppkey(String appKey) {
        mAppKey = appKey;
    }

    public String loadAidFromCache() {
        return mPrefs.getString("aid_" + mAppKey, "");
    }

    public synchronized void aidTaskInit(String appKey) {
        setAppkey(appKey);
        if (TextUtils.isEmpty(loadAidFromCache())) {
            mPrefs.edit().putString("aid_" + appKey, UUID.randomUUID().toString().replace("-", "")).commit();
        }
    }

    public AidInfo getAidSync(String appKey) {
        aidTaskInit(appKey);
        return new AidInfo(loadAidFromCache());
    }

    public void getAidAsync(final Handler handler) {
        final String appKey = mAppKey;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(WHAT_LOAD_AID_SUC, getAidSync(appKey)).sendToTarget();
            }
        }).start();
    }

    public static class AidInfo {
        private final String mAid;

        AidInfo(String aid) {
            mAid = aid;
        }

        public String getAid() {
            return mAid;
        }
    }
}
