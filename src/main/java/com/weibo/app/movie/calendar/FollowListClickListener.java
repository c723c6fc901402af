/*
 * When a section title is clicked, this opens the full screen of movie lists the user follows. It
 * then plays a slide-in-from-right transition on the header's activity.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;

class FollowListClickListener implements View.OnClickListener {
	final MineShowHeader header;

	FollowListClickListener(MineShowHeader header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		MovieListRecommendAllActivity.start(header.activity, "follow_movielist", "我关注的影单", null);
		// This must come right after the start call so that the transition applies to the screen
		// just launched.
		header.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
