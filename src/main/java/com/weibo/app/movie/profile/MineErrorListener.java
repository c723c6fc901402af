/*
 * When a list request of MovieSeeListMineActivity fails, shows the presenter's error state and
 * ends the list's load-more indicator.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorListener implements Response.ErrorListener {
	final MovieSeeListMineActivity activity;

    MineErrorListener(MovieSeeListMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.presenter.showError();
        activity.listView.onLoadMoreComplete();
    }
}
