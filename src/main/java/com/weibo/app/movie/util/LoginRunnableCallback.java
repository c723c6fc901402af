/*
 * On successful login, posts the stored Runnable to ShareManager.handler, which runs it on the
 * handler's thread.
 */
package com.weibo.app.movie.util;

import com.weibo.app.movie.sso.LoginCallback;

final class LoginRunnableCallback extends LoginCallback {
    final Runnable runnable;

    LoginRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess() {
        ShareManager.handler.post(runnable);
    }
}
