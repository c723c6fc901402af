package com.weibo.app.movie.profile;

import android.view.View;

/**
 * Back button that simply finishes the see-list screen.
 */
class MovieSeeListBackClickListener implements View.OnClickListener {
	final MovieSeeListActivity activity;

    MovieSeeListBackClickListener(MovieSeeListActivity movieseelistactivity) {
        this.activity = movieseelistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
