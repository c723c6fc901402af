/*
 * Completes a successful want-to-see request from MovieSquareAdapter. The response is cast to
 * LoginResult but none of its fields are read. Instead, the feed's flag is flipped, the new value
 * is posted as an event, and the bound card is redrawn.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantResponseListener implements Response.Listener {
    final MovieSquareAdapter adapter;
    final MovieRankFeed feed;
    final int position;

    WantResponseListener(MovieSquareAdapter adapter, MovieRankFeed feed, int position) {
        this.adapter = adapter;
        this.feed = feed;
        this.position = position;
    }

    @Override
    public void onResponse(Object result) {
        handleWantResult((LoginResult) result);
    }

    public void handleWantResult(LoginResult result) {
        // 0 becomes 1 and any other value becomes 0, matching the state toggleWantToSee asked for.
        feed.is_wanttosee = (feed.is_wanttosee ==0) ? 1 : 0;
        MovieEvents.postFilmWantToSee(feed.film_id, feed.is_wanttosee);
        // Redraws using the position captured when the card was bound.
        adapter.notifyItemChanged(position);
    }
}
