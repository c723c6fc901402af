/*
 * Handles a want-to-see page for MovieSeeListActivity. A non-empty list goes into both feeds and
 * the adapter and advances page by one. An empty list turns pull-to-refresh off, and a null result
 * shows the empty state. The refresh indicator is completed in every case.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.weibo.app.movie.response.ProfileWantToSeeResult;

class WantToSeeResponseListener implements Response.Listener {
	final MovieSeeListActivity activity;

    WantToSeeResponseListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleWantToSee((ProfileWantToSeeResult) response);
    }

    public void handleWantToSee(ProfileWantToSeeResult result) {
        if (result != null) {
            // A non-null result needs a non-null profile_wanttosee_list here; an empty list still
            // shows content.
            if (result.profile_wanttosee_list.size() > 0) {
                activity.feeds.addAll(result.profile_wanttosee_list);
                activity.adapter.appendData(result.profile_wanttosee_list);
                activity.page = 1 + activity.page;
            } else {
                activity.listView.setPullToRefreshEnabled(false);
            }
            activity.presenter.showContent();
        } else {
            activity.presenter.showEmpty();
        }
        activity.listView.onRefreshComplete();
        return;
    }
}
