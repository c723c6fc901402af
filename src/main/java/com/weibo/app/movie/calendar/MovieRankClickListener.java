/*
 * Click handler for a rank row's poster. It reads the MovieRankFeed that bindFeed placed in the
 * view tag and opens MovieRankPageActivity with it as the rank_bean extra, using the adapter's
 * context.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class MovieRankClickListener implements View.OnClickListener {

    final MovieRankAdapter adapter;

    MovieRankClickListener(MovieRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MovieRankFeed feed = (MovieRankFeed) view.getTag();

        // A view without a feed tag is ignored.
        if (feed != null) {
            Intent intent = new Intent(adapter.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", feed);

            adapter.context.startActivity(intent);
        }
    }
}
