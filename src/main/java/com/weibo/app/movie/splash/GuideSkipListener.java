/*
 * Click listener that ends the guide by calling finishGuide, the same action as GuideNextListener.
 */
package com.weibo.app.movie.splash;

import android.view.View;

class GuideSkipListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideSkipListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }

}
