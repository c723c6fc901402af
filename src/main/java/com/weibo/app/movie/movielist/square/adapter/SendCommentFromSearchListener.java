/*
 * Opens SendCommentActivity for a search result in rating mode and waits for a result.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

class SendCommentFromSearchListener implements View.OnClickListener {
    final MovieSearchAdapter owner;
    final MovieRankFeed feed;

    SendCommentFromSearchListener(MovieSearchAdapter owner, MovieRankFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context8 , SendCommentActivity.class);
        intent.putExtra("film_id", feed.film_id);
        intent.putExtra("film_name", feed.name);
        // The host activity's "date" extra is passed on to the comment screen; if the host was
        // started without it, a null value is put.
        Intent srcIntent = ((Activity)owner.context8).getIntent();
        if(srcIntent != null) {
            intent.putExtra("date", srcIntent.getStringExtra("date"));
        }
        ((Activity)owner.context8).startActivityForResult(intent,1);
    }
}
