/*
 * Answers tab load callbacks for ProfileUserActivity by adding the have-seen section on both
 * content and empty, so an empty result still gets the section; only an error changes the
 * presenter, to its error state.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.profile.seelist.ProfileCreatorTabCallbacks;

class ProfileUserActivityCallback implements ProfileCreatorTabCallbacks {
	final ProfileUserActivity activity;

    ProfileUserActivityCallback(ProfileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showContent() {
        activity.addHaveSeenSection();
    }

    @Override
    public void showError() {
        activity.presenter.showError();
    }

    @Override
    public void showEmpty() {
        activity.addHaveSeenSection();
    }
}
