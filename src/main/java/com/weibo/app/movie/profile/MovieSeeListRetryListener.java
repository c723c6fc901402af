/*
 * Retry handler for MovieSeeListActivity: on click it first puts the presenter into its loading
 * state, then requests the list again.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class MovieSeeListRetryListener implements View.OnClickListener {

    final MovieSeeListActivity  activity;

    MovieSeeListRetryListener(MovieSeeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.showLoading();
        activity.requestList();
    }
}
