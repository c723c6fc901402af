/*
 * Pull-to-refresh handler that reloads the dialogue list as a non-initial load, so a failure keeps
 * the current content visible.
 */
package com.weibo.app.movie.moviepost;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final MoviePostListActivity listActivity;

    RefreshListener(MoviePostListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public void onRefresh() {
        listActivity.loadDialogues(false);
    }
    
}
