/*
 * Retry click for MoviePageCreatorWBActivity: it shows contentLayout, hides the write button, then
 * calls loadFeed again.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

class MoviePageWBRetryListener implements View.OnClickListener {

    final MoviePageCreatorWBActivity activity;

    MoviePageWBRetryListener(MoviePageCreatorWBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.writeButton.setVisibility(View.GONE);
        activity.loadFeed();
    }
}
