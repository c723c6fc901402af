/*
 * Handles a refresh reply for a RankListAdapter. A non-empty list replaces all items, resets the
 * page to 1 and re-enables load-more. It then notifies the caller's callback and the adapter's own
 * listener, which receives the reply's update time and intro.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.util.MovieUtils;

class RefreshResponseListener implements Response.Listener {
	final RankListAdapter owner;
	final CardRefreshCallback callback;

	RefreshResponseListener(RankListAdapter owner,
			CardRefreshCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((MovieListRankMovieResponse)response);
	}

	public void handleResponse(MovieListRankMovieResponse response) {
		if (response != null) {
			if (response.list != null && response.list.size() > 0) {
				owner.items.clear();
				owner.items.addAll(0, response.list);
				// Page is reset together with the items, so paging continues from the first page
				// of the new data.
				owner.page=1;
				owner.hideLoadMore = false;
				owner.updateLoadMoreState();
				owner.notifyDataSetChanged();
				if (callback != null) {
					callback.onSuccess(response.list);
				}
				
				if (owner.callback != null) {
					owner.callback.accept(response.update_time,
							response.intro);
				}
			} else {
				// An empty reply leaves the current items untouched. Code 3 means the adapter has
				// none, and 4 means earlier items remain.
				if (callback != null) {
					if (MovieUtils.isEmpty(owner.items)) {
						callback
								.onFailure(3);
					} else {
						callback
								.onFailure(4);
					}
				}
			}
		} else {
			// A null reply is reported as code 2, and the items stay as they were.
			if (callback != null) {
				callback.onFailure(2);
			}
		}
	}
}
