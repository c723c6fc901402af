/*
 * Static helpers that ask the platform package manager and activity manager whether a package is
 * installed or has a running process. Both read the shared static context, which must be assigned
 * before either is called. A null or empty package name returns false without touching it.
 */
package com.weibo.app.movie.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.weibo.app.movie.util.MovieLog;

import java.util.List;

public class TaskCheckUtils {
    
    private static final String TAG = "TaskCheckUtils";
    public static Context context;
    
    public static boolean isAppInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
                // data; an unknown name throws NameNotFoundException, which falls through to
                // false.
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return false;
    }

    public static boolean isAppRunning(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            boolean running = false;
            try {
                ActivityManager activityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> mList = activityManager
                        .getRunningAppProcesses();

                // Compares process names, so the result is true only when a process is named
                // exactly like the package; any exception is logged and the result stays false.
                for (ActivityManager.RunningAppProcessInfo rapi : mList) {
                    if (rapi.processName.equals(packageName)) {
                        running = true;
                        break;
                    }
                }
            } catch (Exception e) {
                MovieLog.error(TAG, "判断是否运行", e);
            }
            return running;
        } else {
            return false;
        }
    }
}
