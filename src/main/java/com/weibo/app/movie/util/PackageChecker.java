/*
 * Reports whether a package is known to the package manager. It returns false for an empty or null
 * name and when the lookup throws NameNotFoundException.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageChecker
{
    /**
     * Must be assigned before isAppInstalled is called, since it is dereferenced without a check.
     */
    public static Context appContext;

    public static boolean isAppInstalled(String packageName)
    {
        if (!TextUtils.isEmpty(packageName))
        {
            try
            {
                // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept.
                ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null)
                {
                    return true;
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
            }
        }

        return false;
    }
}
