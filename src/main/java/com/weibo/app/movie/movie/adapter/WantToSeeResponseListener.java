/*
 * After a want-to-see request succeeds, flips the film's is_wanttosee between 0 and 1 without
 * reading the response, so any nonzero value becomes 0. It then posts the new value through
 * MovieEvents and swaps the row's icon to match.
 */
package com.weibo.app.movie.movie.adapter;

import android.widget.ImageView;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeResponseListener implements Listener {
    final MovieRankAdapter adapter;
    final MovieRankFeed feed;
    final ImageView imageView;

    WantToSeeResponseListener(MovieRankAdapter adapter, MovieRankFeed feed, ImageView imageView) {
        this.adapter = adapter;
        this.feed = feed;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Object response) {
        toggleWantToSee((LoginResult) response);
    }

    public void toggleWantToSee(LoginResult result) {
        this.feed.is_wanttosee = this.feed.is_wanttosee == 0 ? 1 : 0;
        MovieEvents.postFilmWantToSee(this.feed.film_id, this.feed.is_wanttosee);
        this.imageView.setImageResource(this.feed.is_wanttosee != 0 ? R.drawable.drawable_02a5 : R.drawable.drawable_02a6);
    }
}
