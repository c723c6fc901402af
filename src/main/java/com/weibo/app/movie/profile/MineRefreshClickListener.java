/*
 * On click, shows the loading state of MovieSeeListMineActivity's presenter before calling
 * requestList, unlike MineRetryClickListener, which requests without it.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class MineRefreshClickListener implements View.OnClickListener {
	final MovieSeeListMineActivity activity;

    MineRefreshClickListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.showLoading();
        activity.requestList();
    }
}
