/*
 * Handles a want-to-see result for the backup activity. A non-empty list is appended to both feeds
 * and the adapter and advances page by one, for example from 1 to 2. A null or empty list turns
 * pull-to-refresh off, and a null result shows the empty state. The refresh indicator is completed
 * in every case.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;

class BackupWantToSeeResponseListener implements Response.Listener {
	final MovieSeeListMineActivitybackup activity;

    BackupWantToSeeResponseListener(MovieSeeListMineActivitybackup activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleBackupWantToSee((ProfileWantToSeeMineResult) response);
    }

    public void handleBackupWantToSee(ProfileWantToSeeMineResult result) {
        if (result == null)
            activity.presenter.showEmpty();
        else {
            if (result.list != null && result.list.size() > 0) {
                activity.feeds.addAll(result.list);
                activity.adapter.appendData(result.list);
                activity.page = 1 + activity.page;
            } else {
                activity.listView.setPullToRefreshEnabled(false);
            }
            activity.presenter.showContent();
        }
        
        activity.listView.onRefreshComplete();
        return;
    }
}
