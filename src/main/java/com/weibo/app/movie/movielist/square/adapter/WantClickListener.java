/*
 * Sends a tap on a mode 2 card's want icon to MovieSquareAdapter.toggleWantToSee.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class WantClickListener implements View.OnClickListener {
    final MovieSquareAdapter adapter;
    final MovieRankFeed feed;
    final int position;

    WantClickListener(MovieSquareAdapter adapter, MovieRankFeed feed, int position) {
        this.adapter = adapter;
        this.feed = feed;
        // The feed is fixed when the card is bound; the position is also passed for redrawing.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleWantToSee(feed, position);
    }
}
