/*
 * Opens the card list on its REVIEW tab for this creator, using the sinaid and gender from the
 * stored profile result. The profile response must have arrived before this click.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class ReviewListClickListener implements View.OnClickListener {
    final ProfileCreatorActivity activity;

    ReviewListClickListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileCardListActivity.start(this.activity.activity, this.activity.result.profile_info.sinaid, ProfileTabType.REVIEW, this.activity.result.profile_info.gender);
    }
}
