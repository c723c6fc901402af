/*
 * Answers tab load callbacks for ProfileUserActivity. Content and empty are handled alike: add the
 * page-list sections, then the review header, then show content, so an empty tab still shows the
 * rest of the profile. Only an error switches the presenter to its error state.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.profile.seelist.ProfileCreatorTabCallbacks;

class ProfileActionCallback implements ProfileCreatorTabCallbacks {
	final ProfileUserActivity activity;


    ProfileActionCallback(ProfileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showContent() {
        activity.addPagelistSections();
        activity.addReviewHeader();
        activity.presenter.showContent();
    }

    @Override
    public void showError() {
        activity.presenter.showError();
    }

    @Override
    public void showEmpty() {
        activity.addPagelistSections();
        activity.addReviewHeader();
        activity.presenter.showContent();
    }
}
