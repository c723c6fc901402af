/*
 * Pull-to-refresh callback. It ends the pull indicator at once, then reloads the page, so the
 * indicator does not wait for the reply.
 */
package com.weibo.app.movie.movie.page;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final MoviePageFragment fragment;

    RefreshListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pullRefreshList.onRefreshComplete();
        fragment.reload();
    }
}
