/*
 * Stand-in for the Weibo SDK's lookup of the installed Weibo client (outside SDK, cannot be had):
 * finds the package that serves the client's SSO service and reads its version as the API level
 * it supports.
 */
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class WeiboAppManager {
    public static final String SSO_SERVICE_ACTION = "com.sina.weibo.remotessoservice";

    private final Context mContext;

    private WeiboAppManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static WeiboAppManager getInstance(Context context) {
        return new WeiboAppManager(context);
    }

    /** The installed Weibo client, or null when none is installed. */
    public WeiboInfo getWeiboInfo() {
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> services = pm.queryIntentServices(new Intent(SSO_SERVICE_ACTION), 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        String packageName = services.get(0).serviceInfo.packageName;
        try {
            return new WeiboInfo(packageName, pm.getPackageInfo(packageName, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static class WeiboInfo {
        private final String mPackageName;
        private final int mSupportApi;

        WeiboInfo(String packageName, int supportApi) {
            mPackageName = packageName;
            mSupportApi = supportApi;
        }

        public String getPackageName() {
            return mPackageName;
        }

        public int getSupportApi() {
            return mSupportApi;
        }

        public boolean isLegal() {
            return !TextUtils.isEmpty(mPackageName) && mSupportApi > 0;
        }
    }
}
