/*
 * Click listener that logs the click and calls startFlow(true) on the MovieFundActivity it was
 * built with.
 */
package com.weibo.app.movie.splash;

import android.util.Log;
import android.view.View;

class MovieFundLoginClickListener implements View.OnClickListener {
    final MovieFundActivity activity;

    MovieFundLoginClickListener(MovieFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d("MovieFundActivity", "onClick");
        activity.startFlow(true);
    }
}
