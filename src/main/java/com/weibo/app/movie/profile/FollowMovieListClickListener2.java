/*
 * Opens MovieListRecommendAllActivity with the type string follow_movielist, the movie list id
 * given at construction and the profile owner's id.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;

class FollowMovieListClickListener2 implements View.OnClickListener {
	final ProfileUserActivity activity;
	final String movieListId;

    FollowMovieListClickListener2(ProfileUserActivity activity, String movieListId) {
        this.activity = activity;
        this.movieListId = movieListId;
    }

    @Override
    public void onClick(View view) {
        MovieListRecommendAllActivity.start(activity.context, "follow_movielist", movieListId, activity.ownerId);
    }
}
