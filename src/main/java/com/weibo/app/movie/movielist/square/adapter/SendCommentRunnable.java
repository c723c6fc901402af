/*
 * Deferred action for a rank row's button that opens the comment screen for the row's feed,
 * passing its film id and name. The adapter's context is read when the action runs.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;

import com.weibo.app.movie.sendcomment.SendCommentActivity;

class SendCommentRunnable implements Runnable {
	final RankItemClickListener itemListener;

	SendCommentRunnable(RankItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public void run() {
		Intent intent = new Intent(itemListener.adapter.context,
				SendCommentActivity.class);
		intent.putExtra("film_id", itemListener.feed.film_id);
		intent.putExtra("film_name", itemListener.feed.name);
		itemListener.adapter.context.startActivity(intent);
	}
}
