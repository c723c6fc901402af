/*
 * Click listener whose only action is to call finishGuide on the GuideActivity it was built with.
 */
package com.weibo.app.movie.splash;

import android.view.View;

class GuideNextListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideNextListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishGuide();
    }

}
