/*
 * Opens the comment screen for one ranked film when a search row is clicked. It passes the film id
 * and name, plus the date extra copied from the hosting Activity's intent. The adapter's context
 * must be an Activity, because it is cast for getIntent and startActivityForResult.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

class CommentClickListener implements OnClickListener {
    final MovieRankSearchAdapter adapter;
    final MovieRankFeed feed;

    CommentClickListener(MovieRankSearchAdapter adapter, MovieRankFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context2, SendCommentActivity.class);
        intent.putExtra("film_id", this.feed.film_id);
        intent.putExtra("film_name", this.feed.name);
        Intent pageIntent = ((Activity) this.adapter.context2).getIntent();
        if (pageIntent != null) {
            intent.putExtra("date", pageIntent.getStringExtra("date"));
        }
        ((Activity) this.adapter.context2).startActivityForResult(intent, 1);
    }
}
