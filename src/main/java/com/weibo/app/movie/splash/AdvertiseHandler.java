/*
 * Handles message 10001 for AdvertiseActivity. With no ad, or an auto_redirect of 0, it goes to
 * the main screen. Otherwise it calls handleRedirect and goes to the main screen only when that
 * returns false.
 */
package com.weibo.app.movie.splash;

import android.os.Handler;
import android.os.Message;

class AdvertiseHandler extends Handler {

    final AdvertiseActivity activity;

    AdvertiseHandler(AdvertiseActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                if (activity.ad == null || activity.ad.current.auto_redirect == 0) {
                    activity.goToMain();
                    break;
                }

                if (!activity.handleRedirect()) {
                    activity.goToMain();
                }

                break;
        }
    }

}
