/*
 * Opens the movie rank page for one film row. It passes the row's MovieRankFeed as the rank_bean
 * extra and starts the page from the adapter's context.
 */
package com.weibo.app.movie.profile;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class FilmItemClickListener implements View.OnClickListener {
    private final MovieRankFeed feed;
    final ProfileFilmsAdapter adapter;

    public FilmItemClickListener(ProfileFilmsAdapter adapter,MovieRankFeed rank) {
        this.adapter = adapter;
        this.feed = rank;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MovieRankPageActivity.class);
        intent.putExtra("rank_bean",feed);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the adapter's context is not an
        // Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }
}
