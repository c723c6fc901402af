/*
 * Opens the movie list recommendation screen in its create_movielist mode. It passes the movie
 * list id given at construction and the owner id, which is read from the creator activity at click
 * time.
 */
package com.weibo.app.movie.profile;

import android.view.View;

import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;

class CreateMovieListClickListener implements View.OnClickListener {
    final ProfileCreatorActivity activity;
    final String movieListId;

    CreateMovieListClickListener(ProfileCreatorActivity activity, String movieListId) {
        this.activity = activity;
        this.movieListId = movieListId;
    }

    @Override
    public void onClick(View v) {
        MovieListRecommendAllActivity.start(this.activity.activity, "create_movielist", this.movieListId, this.activity.ownerId);
    }
}
