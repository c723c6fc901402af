/*
 * Click listener that calls openBrowser on the MovieFundBrowserActivity it was built with and does
 * nothing else.
 */
package com.weibo.app.movie.splash;

import android.view.View;

class MovieFundBrowserClickListener implements View.OnClickListener {

    final MovieFundBrowserActivity activity;

    MovieFundBrowserClickListener(MovieFundBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBrowser();
    }

}
