/*
 * After a want-to-see request succeeds, flips the feed's is_wanttosee between 0 and 1 without
 * reading the response. It then posts the new value with the film_id through MovieEvents and
 * refreshes the adapter.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeSuccessListener implements com.android.volley.Response.Listener {
    final MovieRankSearchAdapter owner;
    final MovieRankFeed feed;

    WantToSeeSuccessListener(MovieRankSearchAdapter owner, MovieRankFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onResponse(Object response) {
        toggleWantToSee((LoginResult) response);
    }

    public void toggleWantToSee(LoginResult loginResult) {
        // Any value other than 0, for example 2, becomes 0.
        feed.is_wanttosee = feed.is_wanttosee == 0 ? 1 : 0;
        MovieEvents.postFilmWantToSee(feed.film_id, feed.is_wanttosee);
        owner.notifyDataSetChanged();
    }
}
