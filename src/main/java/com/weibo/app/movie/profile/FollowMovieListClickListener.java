/*
 * Opens the movie list recommendation screen in its follow_movielist mode. It passes the given
 * movie list id and the owner id, which is read from the creator activity at click time.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;

class FollowMovieListClickListener implements View.OnClickListener {
    final ProfileCreatorActivity activity;
    final String movieListId;

    FollowMovieListClickListener(ProfileCreatorActivity activity, String movieListId) {
        this.activity = activity;
        this.movieListId = movieListId;
    }

    @Override
    public void onClick(View v) {
        MovieListRecommendAllActivity.start(this.activity.activity, "follow_movielist", this.movieListId, this.activity.ownerId);
    }
}
