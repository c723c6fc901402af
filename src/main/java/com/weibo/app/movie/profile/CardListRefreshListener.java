/*
 * Answers a pull-to-refresh gesture on the card list by ending the refresh indicator at once; no
 * data is requested here.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class CardListRefreshListener implements OnRefreshListener {
    final ProfileCardListActivity activity;

    CardListRefreshListener(ProfileCardListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
