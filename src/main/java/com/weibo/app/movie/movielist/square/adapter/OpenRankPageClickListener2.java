/*
 * Opens MovieRankPageActivity for the card at a bound position, passing its feed as "rank_bean".
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class OpenRankPageClickListener2 implements View.OnClickListener {
    final MovieSquareAdapter adapter;
    final int position;

    OpenRankPageClickListener2(MovieSquareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MovieRankPageActivity.class);
        // The feed is read when the card is tapped, not when it was bound, so this passes whatever
        // adapter.feeds holds at that position at tap time.
        intent.putExtra("rank_bean", adapter.feeds.get(position));
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
