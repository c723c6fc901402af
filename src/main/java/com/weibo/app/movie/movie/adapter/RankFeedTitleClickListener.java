/*
 * Calls the adapter's toggleWantToSee with one feed and the TextView supplied at construction. The
 * clicked view is ignored, so this listener and the tag listener act the same.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class RankFeedTitleClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;
    final TextView titleView;

    RankFeedTitleClickListener(MovieRankSearchAdapter owner, MovieRankFeed feed, TextView followView) {
        this.owner = owner;
        this.feed = feed;
        titleView = followView;
    }

    @Override
    public void onClick(View view) {
        owner.toggleWantToSee(feed, titleView);
    }
}
