/*
 * Coordinates SplashActivity's two events: message 100, the end of the splash delay, and message
 * 101. When no guide is due, an ad that set adState to 1 extends the wait by 1500 ms unless 101
 * arrives first. adState -2 marks launchNextScreen as already called. For example, adState 1 at
 * message 100 becomes -1, and a 101 arriving 700 ms later cancels the re-posted 100 and launches.
 */
package com.weibo.app.movie.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.util.SettingsPrefs;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if (activity.showGuide) {
                    Intent nextIntent = new Intent(activity, GuideActivity.class);
                    // Both preferences are written before the guide starts, so a later launch of
                    // the same version does not show it again.
                    SettingsPrefs.setFirstLaunch(false);
                    SettingsPrefs.setVersionInfo(AppConfig.appVersionCode);
                    activity.startActivityForResult(nextIntent, 1000);
                } else {
                    if (activity.adState == 1) {
                        activity.adState = -1;
                        activity.handler.sendEmptyMessageDelayed(100, 1500);
                    } else if (activity.adState != -2){
                        activity.adState = -2;
                        activity.launchNextScreen();
                    }
                }
                break;
            case 101:
                if (activity.adState == -1) {
                    activity.handler.removeMessages(100);
                    activity.adState = -2;
                    activity.launchNextScreen();
                } else {
                    // If 101 arrives before 100, adState becomes -1, so the later 100 launches
                    // without the extra 1500 ms.
                    activity.adState = -1;
                }
                break;
        }
    }
}
