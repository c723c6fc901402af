/*
 * Click handler that opens the rank page for the item at a fixed position of a RankListAdapter,
 * passing the whole item as a Serializable extra.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.page.MovieRankPageActivity;

import java.io.Serializable;

class OpenRankPageClickListener implements View.OnClickListener {
	final RankListAdapter owner;
	final int position;

	OpenRankPageClickListener(RankListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, MovieRankPageActivity.class);
		intent.putExtra("rank_bean", (Serializable)owner.items.get(position));
		// NEW_TASK lets the activity start when the adapter's context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);
	}
}
