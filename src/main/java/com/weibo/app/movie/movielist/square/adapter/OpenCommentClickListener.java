/*
 * Click handler that opens the comment screen for the item at a fixed position of a
 * RankListAdapter. The item is looked up at click time, and its film id and name go in as extras.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.sendcomment.SendCommentActivity;

class OpenCommentClickListener implements View.OnClickListener {
	final RankListAdapter owner;
	final int position;

	OpenCommentClickListener(RankListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, SendCommentActivity.class);
		intent.putExtra("film_id", owner.items.get(position).film_id);
		intent.putExtra("film_name", owner.items.get(position).name);
		owner.context.startActivity(intent);
	}
}
