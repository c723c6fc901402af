/*
 * Opens the movie rank page for one feed, sending the whole feed as the "rank_bean" extra and
 * starting the activity from the adapter's context2. The setFlags call replaces any flags the
 * intent already had.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class RankFeedPageClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;

    RankFeedPageClickListener(MovieRankSearchAdapter owner, MovieRankFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context2, MovieRankPageActivity.class);
        intent.putExtra("rank_bean", feed);
        intent.setFlags(0x10000000);
        owner.context2.startActivity(intent);
    }
}
