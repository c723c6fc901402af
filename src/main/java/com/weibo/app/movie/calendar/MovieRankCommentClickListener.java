/*
 * Click handler for a rank row's like icon. It takes the feed from the view tag and opens
 * SendCommentActivity with the film id and name, plus the adapter's commentMine flag, using the
 * adapter's context.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

class MovieRankCommentClickListener implements View.OnClickListener {

    final MovieRankAdapter adapter;

    MovieRankCommentClickListener(MovieRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MovieRankFeed feed = (MovieRankFeed) view.getTag();

        if (feed != null) {
            Intent intent = new Intent(adapter.context, SendCommentActivity.class);
            intent.putExtra("film_id", feed.film_id);
            intent.putExtra("film_name", feed.name);
            // The flag is read at click time, so setCommentMine also affects rows already bound.
            intent.putExtra("is_comment_mine", adapter.commentMine);

            adapter.context.startActivity(intent);
        }
    }
}
