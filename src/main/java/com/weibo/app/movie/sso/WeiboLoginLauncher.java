/*
 * Singleton that stores the caller's LoginCallback and opens WeiboAuthLoginActivity, which reads
 * that callback back in onCreate. Callers can reach the instance only through withContext, so
 * startLogin always uses the context that the latest withContext call stored. From MainActivity
 * the login screen is started for result with request code 20002; from any other context it is
 * started as a new task.
 */
package com.weibo.app.movie.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.activity.MainActivity;

public class WeiboLoginLauncher {
    private static WeiboLoginLauncher instance = new WeiboLoginLauncher();
    /**
     * Kept after the login ends and replaced only by the next startLogin.
     */
    private LoginCallback callback;
    private static Context context;

    private WeiboLoginLauncher() {}

    public static WeiboLoginLauncher withContext(Context ctx) {
        // 每次调用都更新 context，为空时使用 application context
        context = ctx;
        if (context == null) {
            context = MovieApplication.getAppContext().getApplicationContext();
        }
        return instance;
    }

    public LoginCallback getCallback() {
        return callback;
    }

    public void startLogin(LoginCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(context, WeiboAuthLoginActivity.class);
        if (context instanceof MainActivity) {
            ((Activity)context).startActivityForResult(intent, 20002);
        } else {
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity;
            // the flag is set here for every context other than MainActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
}
