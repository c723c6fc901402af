/*
 * Handles the logout confirmation: it clears the stored login through AppConfig, removes all
 * WebView cookies, then returns result code 1 to the caller and closes the settings screen.
 */
package com.weibo.app.movie.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        AppConfig.logout(MovieApplication.getAppContext().getApplicationContext());
        // Cookie clearing is wrapped so that any failure there is ignored and the result and
        // finish steps still run.
        try {
            CookieSyncManager.createInstance(activity.context);
            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
        }
        Intent intent = new Intent();
        activity.setResult(1, intent);
        activity.finish();
    }
}
