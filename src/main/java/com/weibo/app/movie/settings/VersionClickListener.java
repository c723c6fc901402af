/*
 * Reveals the build number after five taps on the version text within one second of the first tap.
 */
package com.weibo.app.movie.settings;

import android.view.View;

import com.weibo.app.movie.AppConfig;

class VersionClickListener implements View.OnClickListener {
    final AboutActivity activity;

    /**
     * Time of the first tap in the current run, or 0 before any tap.
     */
    long lastClickTime;
    int clickCount;

    VersionClickListener(AboutActivity about) {
        activity = about;
        lastClickTime = 0;
        clickCount = 0;
    }

    @Override
    public void onClick(View v) {
        // A gap of more than 1000 ms since the run's first tap starts a new run.
        if (lastClickTime != 0) {
            if (System.currentTimeMillis() - lastClickTime > 1000) {
               clickCount = 0;
            }
        }
        clickCount++;
        if (clickCount == 1) {
            lastClickTime = System.currentTimeMillis();
        } else if (clickCount == 5) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                activity.buildText.setText("Build " + AppConfig.appVersionCode);
                activity.buildText.setVisibility(View.VISIBLE);
            }
        }
    }
}
