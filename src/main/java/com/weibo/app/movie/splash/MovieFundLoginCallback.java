/*
 * Routes the login outcome for MovieFundActivity. Success calls openBrowser, while cancel and
 * exception both go to the main screen. Each outcome is logged under the MovieFundActivity tag.
 */
package com.weibo.app.movie.splash;

import android.util.Log;

import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.sso.LoginCallback;

class MovieFundLoginCallback extends LoginCallback{
    final MovieFundActivity activity;

    MovieFundLoginCallback(MovieFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.d("MovieFundActivity", "login success");
        activity.openBrowser();

    }

    @Override
    public void onCancel() {
        Log.d("MovieFundActivity", "login cancel");
        activity.goToMain();
    }

    @Override
    public void onException(WeiboException e) {
        Log.d("MovieFundActivity", "login exception " + e.getMessage());
        activity.goToMain();
    }
}
