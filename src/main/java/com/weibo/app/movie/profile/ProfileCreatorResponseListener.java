/*
 * Handles the creator profile response. An empty result shows the empty state. Otherwise it fills
 * missing header data, stores the result on the activity, binds the user info and pronoun, and
 * builds the headers. Content is bound here only when there are no films.
 */
package com.weibo.app.movie.profile;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.profile.model.ProfileCreatorInfo;
import com.weibo.app.movie.response.ProfileCreatorResult;
import com.weibo.app.movie.util.MovieUtils;

class ProfileCreatorResponseListener implements Response.Listener<ProfileCreatorResult> {
    final ProfileCreatorActivity activity;

    ProfileCreatorResponseListener(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ProfileCreatorResult response) {
        this.handleProfileResult(response);
    }

    public void handleProfileResult(ProfileCreatorResult result) {
        // MovieUtils.isEmpty decides the empty case before any field of the result is read.
        if(MovieUtils.isEmpty(result)) {
            this.activity.presenter.showEmpty();
        } else {
            // The header's avatar and name are taken from the response only if either one is
            // missing. When both are already set, they are kept and the header is not rebuilt.
            if(TextUtils.isEmpty(this.activity.extraId) || TextUtils.isEmpty(this.activity.displayName)) {
                activity.extraId = result.profile_info.avatar_large;
                activity.displayName = result.profile_info.name;
                this.activity.initHeaderView(activity.extraId, activity.displayName);
            }

            // The full result is stored so that later handlers, such as the review list click, can
            // read profile_info from it.
            activity.result = result;
            ProfileCreatorInfo info = result.profile_info;
            activity.bindUserInfo(info.avatar_large, info.name, info.verified_reason);
            // profileId is set from the pronoun picked for the gender before setupHeaders runs.
            this.activity.profileId = this.activity.pronounFor(info.gender);
            this.activity.setupHeaders();
            // With works, the film section binds the content once its first page arrives; without
            // any there is no section, so the content is bound here.
            if (result.profile_film.count == 0) {
                this.activity.bindContent();
            }
        }
    }

}
