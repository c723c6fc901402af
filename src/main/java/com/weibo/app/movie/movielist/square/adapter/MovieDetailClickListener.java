/*
 * On click, converts the feed into the favorite store's form and starts adding that movie. The
 * adapter's context is cast to Activity, so the adapter must have been built with an Activity
 * context.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.app.Activity;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class MovieDetailClickListener implements View.OnClickListener {
        final MovieSearchAdapter adapter;
        final MovieRankFeed feed;

        MovieDetailClickListener(MovieSearchAdapter adapter, MovieRankFeed feed) {
            this.adapter = adapter;
            this.feed = feed;
        }

        @Override
        public void onClick(View view) {
            this.adapter.favoriteStore.startAddMovie(this.adapter.favoriteStore.fromRankFeed(this.feed), (Activity) this.adapter.context);
        }
    }
