/*
 * Pull-to-refresh on the see-list screen reloads the list through the activity's requestList.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class MovieSeeListRefreshListener implements OnRefreshListener {
    final MovieSeeListActivity activity;

    MovieSeeListRefreshListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.requestList();
    }
}
