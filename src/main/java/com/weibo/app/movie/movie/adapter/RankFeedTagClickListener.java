/*
 * Toggles the want-to-see state of one feed through the adapter's toggleWantToSee. It passes the
 * TextView given at construction, not the view that was clicked.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class RankFeedTagClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;
    final TextView tagView;

    RankFeedTagClickListener(MovieRankSearchAdapter owner, MovieRankFeed feed, TextView followView) {
        this.owner = owner;
        this.feed = feed;
        tagView = followView;
    }

    @Override
    public void onClick(View view) {
        owner.toggleWantToSee(feed, tagView);
    }
}
