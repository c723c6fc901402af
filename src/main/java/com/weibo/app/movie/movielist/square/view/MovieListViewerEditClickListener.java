/*
 * Performs the same launch as MovieListViewerClickListener, opening MovieListViewerActivity for
 * the response's pagelist id, and then applies a slide-in-from-right transition.
 */
package com.weibo.app.movie.movielist.square.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;

class MovieListViewerEditClickListener implements View.OnClickListener {
    final MovieListRankHeaderView owner;
    final MovieListSquareResponse response;

    MovieListViewerEditClickListener(MovieListRankHeaderView owner, MovieListSquareResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        final Intent movieListViewerActivity = new Intent();
        movieListViewerActivity.setClass(owner.context, MovieListViewerActivity.class);
        movieListViewerActivity.putExtra("movielist_id", response.movieListItem.pagelist_id);
        if (AppConfig.hasAccessToken() && owner
                .loaded) {
            movieListViewerActivity.putExtra("extra_show_edit", true);
        }
        // The cast below needs owner.context to be an Activity, or it throws.
        // overridePendingTransition is called right after startActivity so that the transition
        // applies to this launch.
        owner.context.startActivity(movieListViewerActivity);
        ((Activity) owner.context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
