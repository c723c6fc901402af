/*
 * Calls MovieSeeListMineActivity's requestList on click without first switching the presenter to
 * loading.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class MineRetryClickListener implements View.OnClickListener {
	final MovieSeeListMineActivity activity;

    MineRetryClickListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestList();
    }
}
