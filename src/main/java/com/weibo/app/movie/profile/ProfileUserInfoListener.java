/*
 * Handles the profile info response for ProfileUserActivity. When the activity lacks an id or a
 * display name, it fills in the header from the profile. It shows the empty state when every
 * section is empty. Otherwise it stores the result, sets profileId from the gender, binds the user
 * info and sets up the headers.
 */
package com.weibo.app.movie.profile;

import android.text.TextUtils;

import com.android.volley.Response;
import com.weibo.app.movie.profile.model.ProfileInfo;
import com.weibo.app.movie.response.ProfileUserInfoResult;
import com.weibo.app.movie.util.MovieUtils;

class ProfileUserInfoListener implements Response.Listener {
	final ProfileUserActivity activity;

    ProfileUserInfoListener(ProfileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleUserInfo((ProfileUserInfoResult) response);
    }

    public void handleUserInfo(ProfileUserInfoResult result) {

        // A result that MovieUtils.isEmpty reports as empty ends here, before any field of it is
        // read.
        if(MovieUtils.isEmpty(result)) {
        	activity.presenter.showEmpty();
        	return;
        }
        
            // The header is rebuilt from avatar_large and name only when extraId or displayName is
            // empty, so values the activity already had are kept.
            if (TextUtils.isEmpty(this.activity.extraId) || TextUtils.isEmpty(this.activity.displayName)) {
                this.activity.extraId = result.profile_info.avatar_large;
                this.activity.displayName = result.profile_info.name;
                this.activity.initHeaderView(this.activity.extraId, this.activity.displayName);
            }
            // The empty state needs all five lists to be empty, so a single have-seen item is
            // enough to continue; when it does show, the result is not stored on the activity.
            if (MovieUtils.isEmpty(result.profile_haveseen.list) 
            		&& MovieUtils.isEmpty(result.profile_review.list)
            		&& MovieUtils.isEmpty(result.created_pagelist)
            		&& MovieUtils.isEmpty(result.follow_pagelist)
            		&& MovieUtils.isEmpty(result.profile_wanttosee.list)) {
            	
            	this.activity.presenter.showEmpty();
                return;
            }
            
            // The result is stored only after the emptiness check and before setupHeaders is
            // called.
            this.activity.result = result;

            ProfileInfo profile_info = result.profile_info;
            this.activity.profileId = this.activity.pronounFor(profile_info.gender);
            this.activity.bindUserInfo(profile_info.avatar_large, profile_info.name, null);
            this.activity.setupHeaders();
            return;

    }
}
