/*
 * Runnable that SsoAuthListener posts to the login activity's handler after saving a valid token;
 * running it calls AppConfig.refreshUserInfo on that handler's thread.
 */
package com.weibo.app.movie.sso;

import com.weibo.app.movie.AppConfig;

class AuthCompleteTask implements Runnable {

    final SsoAuthListener authListener;

    AuthCompleteTask(SsoAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void run() {
        AppConfig.refreshUserInfo();
    }
}
