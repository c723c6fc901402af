package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;

class BackupWantToSeeResponseListener implements Response.Listener {
	final MovieSeeListMineActivitybackup activity;

    BackupWantToSeeResponseListener(MovieSeeListMineActivitybackup movieseelistmineactivitybackup) {
        this.activity = movieseelistmineactivitybackup;
    }

    @Override
    public void onResponse(Object obj) {
        handleBackupWantToSee((ProfileWantToSeeMineResult) obj);
    }

    /**
     * A null result shows the empty state. A non-empty list is appended to feeds and the adapter
     * and advances the page counter. An empty or null list turns off pull-to-refresh.
     */
    public void handleBackupWantToSee(ProfileWantToSeeMineResult profilewanttoseemineresult) {
        if (profilewanttoseemineresult == null)
            activity.presenter.showEmpty();
        else {
            if (profilewanttoseemineresult.list != null && profilewanttoseemineresult.list.size() > 0) {
                activity.feeds.addAll(profilewanttoseemineresult.list);
                activity.adapter.appendData(profilewanttoseemineresult.list);
                activity.page = 1 + activity.page;
            } else {
                activity.listView.setPullToRefreshEnabled(false);
            }
            activity.presenter.showContent();
        }
        
        // Refresh completes on both branches.
        activity.listView.onRefreshComplete();
        return;
    }
}
