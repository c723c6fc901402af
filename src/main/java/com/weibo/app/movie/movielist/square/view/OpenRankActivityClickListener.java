/*
 * Click handler that opens MovieListSquareRankActivity with type "expect" and the title of the
 * response's will_poll entry, then applies the right-to-left slide transition.
 */
package com.weibo.app.movie.movielist.square.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.square.MovieListSquareRankActivity;

class OpenRankActivityClickListener implements View.OnClickListener {
    final MovieListRankHeaderView owner;
    final MovieListSquareResponse response;

    OpenRankActivityClickListener(MovieListRankHeaderView owner, MovieListSquareResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Intent movieListViewerActivity = new Intent();
        movieListViewerActivity.setClass(owner.context, MovieListSquareRankActivity.class);
        movieListViewerActivity.putExtra("type", "expect");
        movieListViewerActivity.putExtra("title", response.will_poll.title);
        // The transition call that follows needs owner.context to be an Activity, or the cast
        // throws.
        owner.context.startActivity(movieListViewerActivity);
        ((Activity) owner.context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
