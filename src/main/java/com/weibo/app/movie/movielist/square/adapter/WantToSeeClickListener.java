/*
 * On click, asks the search adapter to toggle the held film's want-to-see state and passes along
 * the tapped row's text view. The feed and view are fixed when the listener is built, not looked
 * up at click time.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.movie.model.MovieRankFeed;

class WantToSeeClickListener implements View.OnClickListener {
        final MovieSearchAdapter adapter;
        final MovieRankFeed feed;
        final TextView textView;

        WantToSeeClickListener(MovieSearchAdapter adapter, MovieRankFeed feed, TextView textView) {
            this.adapter = adapter;
            this.feed = feed;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            this.adapter.toggleWantToSee(this.feed, this.textView);
        }
    }
