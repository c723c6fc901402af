/*
 * Success handler for the want-to-see request. It flips the feed's is_wanttosee, posts the film id
 * and new value as an event, and sets the icon image to match.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.widget.ImageView;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantToSeeResponseListener implements Response.Listener {
	final RankHorizontalAdapter adapter;
	final MovieRankFeed feed;
	final ImageView view;

	WantToSeeResponseListener(RankHorizontalAdapter adapter,
			MovieRankFeed feed, ImageView view) {
		this.adapter = adapter;
		this.feed = feed;
		this.view = view;
	}

	@Override
	public void onResponse(Object response) {
		handleResult((LoginResult)response);
	}

	public void handleResult(LoginResult result) {
		// Any nonzero value becomes 0 and 0 becomes 1, so the flag always ends as 0 or 1.
		feed.is_wanttosee = feed.is_wanttosee == 0 ? 1 : 0;
		MovieEvents.postFilmWantToSee(feed.film_id, feed.is_wanttosee);
		view.setImageResource(feed.is_wanttosee != 0 ? R.drawable.app_popularity_list_item_has_want_bg
				: R.drawable.app_popularity_list_item_want_bg);
	}
}
