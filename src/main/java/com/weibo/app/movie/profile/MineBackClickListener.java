package com.weibo.app.movie.profile;

import android.view.View;

class MineBackClickListener implements View.OnClickListener {
	final MovieSeeListMineActivity activity;

    MineBackClickListener(MovieSeeListMineActivity movieseelistmineactivity) {
        this.activity = movieseelistmineactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Must follow finish so this exit animation applies to the close.
        activity.overridePendingTransition(2130968589, 2130968596);
    }
}
