/*
 * Handles a have-seen page for MovieSeeListActivity. Any non-null result has its list appended to
 * the adapter and advances page by one, while null shows the empty state. The refresh indicator is
 * completed either way.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileHaveSeenResult;

class HaveSeenResponseListener implements Response.Listener {
	final MovieSeeListActivity activity;

    HaveSeenResponseListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleHaveSeen((ProfileHaveSeenResult) response);
    }

    /**
     * Unlike the want-to-see handlers, this does not check the list's size, so an empty batch
     * still advances page, for example from 3 to 4.
     */
    public void handleHaveSeen(ProfileHaveSeenResult result) {
        if (result != null) {
            activity.adapter.appendData(result.profile_haveseen_list);
            activity.page = 1 + activity.page;
            activity.presenter.showContent();
        } else {
            activity.presenter.showEmpty();
        }
        activity.listView.onRefreshComplete();
        return;
    }
}
