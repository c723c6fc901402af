/*
 * On click, opens the rank page screen for the held feed, passing the feed itself as the
 * "rank_bean" extra, so the feed must be a type an Intent extra can hold.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class RankPageClickListener implements View.OnClickListener {
        final MovieSearchAdapter adapter;
        final MovieRankFeed feed;

        RankPageClickListener(MovieSearchAdapter adapter, MovieRankFeed feed) {
            this.adapter = adapter;
            this.feed = feed;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(this.adapter.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", this.feed);
            // FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        }
    }
