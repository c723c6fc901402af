/*
 * On click, opens the post screen for the held feed's film. It passes the film id, the film name
 * and an empty fourth argument, using the search adapter's context.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.moviepost.MoviePostActivity;

class CommentPostClickListener implements View.OnClickListener {
        final MovieSearchAdapter adapter;
        final MovieRankFeed feed;

        CommentPostClickListener(MovieSearchAdapter adapter, MovieRankFeed feed) {
            this.adapter = adapter;
            this.feed = feed;
        }

        @Override
        public void onClick(View view) {
            MoviePostActivity.startPostWithName(this.adapter.context, this.feed.film_id, this.feed.name, "");
        }
}
