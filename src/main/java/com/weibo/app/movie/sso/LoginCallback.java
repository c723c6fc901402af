/*
 * Outcome hooks for WeiboLoginLauncher callers; only onSuccess must be implemented, while onCancel
 * and onException default to doing nothing.
 */
package com.weibo.app.movie.sso;

import com.sina.weibo.sdk.exception.WeiboException;

public abstract class LoginCallback {

    public abstract void onSuccess();

    public void onCancel() {

    }

    public void onException(WeiboException e) {

    }
}
