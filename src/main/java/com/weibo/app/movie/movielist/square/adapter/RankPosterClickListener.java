/*
 * Poster click handler that opens the rank page for one feed, passing it as the rank_bean extra.
 * NEW_TASK allows the start from a context that is not an Activity.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class RankPosterClickListener implements View.OnClickListener {
	final RankHorizontalAdapter adapter;
	final MovieRankFeed feed;

	RankPosterClickListener(RankHorizontalAdapter adapter, MovieRankFeed feed) {
		this.adapter = adapter;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				MovieRankPageActivity.class);
		intent.putExtra("rank_bean", feed);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
