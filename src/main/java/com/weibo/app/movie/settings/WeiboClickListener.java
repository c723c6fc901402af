/*
 * Opens a fixed user profile, either in the client app when an access token exists and the app
 * starts, or as a web page in a browser otherwise.
 */
package com.weibo.app.movie.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.util.MovieLog;

class WeiboClickListener implements View.OnClickListener {
    final AboutActivity activity;

    WeiboClickListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View v) {
        boolean isSgcnOk = false;
        // Without an access token, the app intent is not tried and the web page opens directly.
        if (AppConfig.hasAccessToken()) {
            try {
                Intent intent = new Intent();
                // Limiting the intent to this package makes startActivity throw
                // ActivityNotFoundException when that app is not installed, which sends control to
                // the web fallback.
                intent.setPackage("com.sina.weibo");
                intent.setData(Uri.parse("sinaweibo://userinfo?uid=1234567890"));
                // CLEAR_TOP removes activities above an existing instance of the target in its
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.context.startActivity(intent);
                isSgcnOk = true;
            } catch (ActivityNotFoundException e) {
                MovieLog.info("AboutActivity",e.getMessage());
                isSgcnOk = false;
            }
        }
        // Also reached after a failed app launch, because isSgcnOk stays false.
        if (!isSgcnOk) {
            Intent it = new Intent("android.intent.action.VIEW", Uri
                    .parse("http://m.weibo.cn/u/1234567890"));
            activity.startActivity(it);
        }
    }
}
