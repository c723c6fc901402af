/*
 * Opens MovieListSquareRankActivity for the hot-discuss rank when the header row is clicked,
 * passing type "hot_discuss" and the hot poll title as extras. The header's context must be an
 * Activity, because it is cast to one to apply the slide-in-right, slide-out-left transition after
 * startActivity.
 */
package com.weibo.app.movie.movielist.square.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.square.MovieListSquareRankActivity;

class HotDiscussClickListener implements View.OnClickListener {
    final MovieListRankHeaderView headerView;
    final MovieListSquareResponse response;

    HotDiscussClickListener(MovieListRankHeaderView headerView, MovieListSquareResponse response) {
        this.headerView = headerView;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(headerView.context, MovieListSquareRankActivity.class);
        intent.putExtra("type", "hot_discuss");
        intent.putExtra("title", response.hot_poll.title);
        headerView.context.startActivity(intent);
        ((Activity) headerView.context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }
}
