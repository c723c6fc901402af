package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorListener implements Response.ErrorListener {
	final MovieSeeListMineActivity activity;

    MineErrorListener(MovieSeeListMineActivity movieseelistmineactivity) {
        this.activity = movieseelistmineactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        activity.presenter.showError();
        // Also ends the load-more state, so paging is not left mid-request after an error.
        activity.listView.onLoadMoreComplete();
    }
}
