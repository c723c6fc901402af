/*
 * Click handler that opens MovieListViewerActivity for the pagelist id of the response's list
 * item, starting it from the owner's context.
 */
package com.weibo.app.movie.movielist.square.view;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;

class MovieListViewerClickListener implements View.OnClickListener {
    final MovieListRankHeaderView owner;
    final MovieListSquareResponse response;

    MovieListViewerClickListener(MovieListRankHeaderView owner, MovieListSquareResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        final Intent movieListViewerActivity = new Intent();
        movieListViewerActivity.setClass(owner.context, MovieListViewerActivity.class);
        movieListViewerActivity.putExtra("movielist_id", response.movieListItem.pagelist_id);
        // The edit extra is added only when an access token exists and the owner has finished
        // loading; otherwise the viewer opens without it.
        if (AppConfig.hasAccessToken() && owner
                .loaded) {
            movieListViewerActivity.putExtra("extra_show_edit", true);
        }
        owner.context.startActivity(movieListViewerActivity);
    }
}
