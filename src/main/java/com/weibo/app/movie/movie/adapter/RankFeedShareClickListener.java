/*
 * Adds the clicked feed's movie through the adapter's favoriteManager. The feed is first converted
 * with fromRankFeed, then startAddMovie runs with context2 cast to Activity, so context2 must be
 * an Activity.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class RankFeedShareClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;

    RankFeedShareClickListener(MovieRankSearchAdapter owner, MovieRankFeed feed2) {
        this.owner = owner;
        feed = feed2;
    }

    @Override
    public void onClick(View view) {
        owner.favoriteManager.startAddMovie(owner.favoriteManager.fromRankFeed(feed), (Activity) owner.context2);
    }
}
