/*
 * Retry for the profile base screen: it shows the presenter's loading state, then reloads through
 * loadData.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ProfileBaseActivity activity;

    RefreshClickListener(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.presenter.showLoading();
        this.activity.loadData();
    }
}
