/*
 * On click, switches the backup activity's presenter to its loading state and then calls
 * requestList, so the loading state is set before the request starts.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class BackupRefreshClickListener implements View.OnClickListener {
	final MovieSeeListMineActivitybackup activity;

    BackupRefreshClickListener(MovieSeeListMineActivitybackup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.showLoading();
        activity.requestList();
    }
}
