package com.weibo.app.movie.profile;

import com.weibo.app.movie.profile.seelist.ProfileCreatorTabCallbacks;

/**
 * Tab callbacks for the have-seen section. Reload and retry both rebuild that section in the same
 * way.
 */
class ProfileUserActivityCallback implements ProfileCreatorTabCallbacks {
	final ProfileUserActivity activity;

    ProfileUserActivityCallback(ProfileUserActivity profileuseractivity) {
        this.activity = profileuseractivity;
    }

    @Override
    public void onReloadRequested() {
        activity.addHaveSeenSection();
    }

    @Override
    public void onShowError() {
        // Errors are routed to the activity's shared presenter.
        activity.presenter.showError();
    }

    @Override
    public void onRetryRequested() {
        activity.addHaveSeenSection();
    }
}
