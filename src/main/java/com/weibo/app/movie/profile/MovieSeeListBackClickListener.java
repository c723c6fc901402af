/*
 * Closes MovieSeeListActivity on click; unlike MineBackClickListener, it sets no custom
 * transition.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class MovieSeeListBackClickListener implements View.OnClickListener {
	final MovieSeeListActivity activity;

    MovieSeeListBackClickListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
