/*
 * Decides what a tap on a MovieRankAdapter card does by testing the adapter's mode bits in the
 * order 2, 1, 4, 8, so only the first set bit acts. Score opens the comment screen for a result,
 * carrying the film and the date from the launch intent. Want sends a want request, add passes the
 * feed to the menu editor, post opens posting, and no bit opens the rank page. Because getView
 * tests 2, 4, 1, mode 5 shows the add icon but a tap sends a want request.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.util.ActionReporter;

class RankActionClickListener implements View.OnClickListener {

    final MovieRankAdapter owner;
    final MovieRankFeed feed;
    final ImageView coverView;

    RankActionClickListener(MovieRankAdapter owner, MovieRankFeed feed, ImageView view) {
        this.owner = owner;
        this.feed = feed;
        this.coverView = view;
    }

    @Override
    public void onClick(View v) {
        if ((owner.mode & 2) == 2) {
            Intent intent = new Intent(owner.context, SendCommentActivity.class);
            intent.putExtra("film_id", feed.film_id);
            intent.putExtra("film_name", feed.name);
            Activity activity = (Activity) owner.context;
            Intent dateintent = activity.getIntent();
            if (dateintent != null) {
                String time = dateintent.getStringExtra("date");
                intent.putExtra("date", time);
            }
            // Request code 1 identifies this result to the hosting activity's onActivityResult.
            activity.startActivityForResult(intent, 1);
        } else if ((owner.mode & 1) == 1) {
            if (feed.can_wanttosee > 0) {
                owner.sendWantRequest(feed, coverView);
            }
        } else if ((owner.mode & 4) == 4) {
            owner.menuHelper.startAddMovie(owner.menuHelper.fromRankFeed(feed), (Activity) owner.context);
            ActionReporter.reportActionWithParam("click_pagelist_recommend", null);
        } else if ((owner.mode & 8) == 8) {
            MoviePostActivity.startPostWithName(owner.context, feed.film_id, feed.name, "");
        } else {
            Intent intent = new Intent(owner.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", feed);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(intent);
        }
    }
}
