/*
 * Pull-to-refresh on the base profile list ends the refresh indicator at once without requesting
 * new data.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final ProfileBaseActivity activity;

    RefreshListener(ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
