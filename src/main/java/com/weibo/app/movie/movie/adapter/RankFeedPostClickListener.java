/*
 * Starts the post screen for one feed's film. It calls MoviePostActivity.startPostWithName with
 * the adapter's context2, the film_id, the film name and an empty string as the last argument.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.moviepost.MoviePostActivity;

class RankFeedPostClickListener implements android.view.View.OnClickListener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;

    RankFeedPostClickListener(MovieRankSearchAdapter owner, MovieRankFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        MoviePostActivity.startPostWithName(owner.context2, feed.film_id, feed.name, "");
    }
}
