/*
 * Opens the rank page for one feed from a MovieRankAdapter2 row, passing the feed in the intent
 * under rank_bean, and reports the enter_filmpage action.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.util.ActionReporter;

class RankPageClickListener implements View.OnClickListener {

    final MovieRankAdapter2 owner;
    final MovieRankFeed feed;

    RankPageClickListener(MovieRankAdapter2 owner, MovieRankFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, MovieRankPageActivity.class);
        intent.putExtra("rank_bean", feed);
        // NEW_TASK lets the start succeed when owner.context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);
        ActionReporter.reportActionWithParam("enter_filmpage", "30000170");
    }
}
