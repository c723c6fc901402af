/*
 * Tab callback for the creator page. Showing content adds the film section as a list header, and
 * showing empty adds the description header; each then binds content. Errors go to the presenter.
 */
package com.weibo.app.movie.profile;

import com.weibo.app.movie.profile.seelist.ProfileCreatorTabCallbacks;

class ProfileCreatorTabCallback implements ProfileCreatorTabCallbacks {
    final ProfileCreatorActivity activity;

    ProfileCreatorTabCallback(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showContent() {
        this.activity.listView.addHeaderView(this.activity.filmSectionView);
        this.activity.bindContent();
    }

    @Override
    public void showError() {
        this.activity.presenter.showError();
    }

    @Override
    public void showEmpty() {
        this.activity.listView.addHeaderView(this.activity.descHeader);
        this.activity.bindContent();
    }
}
