/*
 * Deferred want-to-see action for a rank row. A film the user has already scored opens the comment
 * screen instead. An unscored film toggles want-to-see only when can_wanttosee is positive;
 * otherwise nothing happens.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;

import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.util.MovieUtils;

class WantToSeeRunnable implements Runnable {
	final RankItemClickListener itemListener;

	WantToSeeRunnable(RankItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public void run() {
		// 已评分
		if (MovieUtils.parseFloatSafe(itemListener.feed.user_score) > 0) {
			Intent i = new Intent(itemListener.adapter.context,
					SendCommentActivity.class);
			i.putExtra("film_id", itemListener.feed.film_id);
			i.putExtra("film_name", itemListener.feed.name);
			itemListener.adapter.context.startActivity(i);
		} else {
			// The holder's current wantButton is passed on, and it is the icon that gets updated
			// when the reply arrives.
			if (itemListener.feed.can_wanttosee > 0) {
				// 点击想看
				itemListener.adapter.toggleWantToSee(itemListener.feed,
						itemListener.holder.wantButton);
			}
		}
	}
}
