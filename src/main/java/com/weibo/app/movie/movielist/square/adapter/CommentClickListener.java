/*
 * Opens SendCommentActivity for the film shown on a MovieSquareAdapter card when its rating icon
 * is tapped, using the adapter's stored context.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

class CommentClickListener implements View.OnClickListener {
    final MovieSquareAdapter adapter;
    final MovieRankFeed feed;

    CommentClickListener(MovieSquareAdapter adapter, MovieRankFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SendCommentActivity.class);
        intent.putExtra("film_id", feed.film_id);
        intent.putExtra("film_name", feed.name);
        // The comment screen is told this comment is not the user's own, and it gets the film's id
        // and name from the feed bound to this card.
        intent.putExtra("is_comment_mine", false);
        adapter.context.startActivity(intent);
    }
}
