/*
 * Forwards each pull-to-refresh gesture on the backup activity's list to its requestList, without
 * first showing a loading state, unlike BackupRefreshClickListener.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class BackupPullRefreshListener implements OnRefreshListener {
	final MovieSeeListMineActivitybackup activity;

    BackupPullRefreshListener(MovieSeeListMineActivitybackup activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestList();
    }
}
