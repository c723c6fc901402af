/*
 * Handles clicks on a rank row's action button, choosing by the adapter's mode at click time. If
 * bit 2 is set, it opens the comment screen through ShareManager.runAfterLogin. Otherwise, if bit
 * 1 is set, it runs the want-to-see action the same way. Otherwise it opens the film's rank page.
 * The deferred runnables read the feed and holder kept in this listener.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.util.ShareManager;

class RankItemClickListener implements View.OnClickListener {
	final RankHorizontalAdapter adapter;
	final MovieRankFeed feed;
	final RankViewHolder holder;

	RankItemClickListener(RankHorizontalAdapter adapter, MovieRankFeed feed,
			RankViewHolder holder) {
		this.adapter = adapter;
		this.feed = feed;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if ((adapter.mode & 2) == 2) {
			ShareManager.runAfterLogin(adapter.context,
					new SendCommentRunnable(RankItemClickListener.this));
		} else if ((adapter.mode & 1) == 1) {
			ShareManager.runAfterLogin(adapter.context,
					new WantToSeeRunnable(RankItemClickListener.this));
		} else {
			Intent intent = new Intent(adapter.context,
					MovieRankPageActivity.class);
			intent.putExtra("rank_bean", feed);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.context.startActivity(intent);
		}
	}
}
