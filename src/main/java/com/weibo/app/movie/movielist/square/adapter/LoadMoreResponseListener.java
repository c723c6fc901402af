/*
 * Handles a load-more page reply for a RankListAdapter. A non-empty list is appended to the
 * adapter's items, an empty list stops further paging, and a null reply is reported as error type
 * 2. Every path ends by refreshing the adapter's load-more state.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movielist.model.MovieListRankMovieResponse;
import com.weibo.app.movie.util.MovieUtils;

class LoadMoreResponseListener implements Response.Listener {
	final RankListAdapter owner;
	final CardRefreshCallback callback;

	LoadMoreResponseListener(RankListAdapter owner,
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
			// An empty list means no more pages: hideLoadMore is set and the footer view's mode is
			// set to 3 before redrawing.
			if (response.list != null && response.list.size() > 0) {
				owner.items.addAll(response.list);
				owner.notifyDataSetChanged();
				if (callback != null) {
					callback.onSuccess(response.list);
				}
			} else {
				owner.hideLoadMore = true;
				owner.loadMoreView
				.setModeState(3);
				owner.notifyDataSetChanged();
				if (callback != null) {
					// The failure code tells the caller whether anything is shown: 3 when the
					// adapter holds no items at all, 4 when earlier pages exist.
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
			if (callback != null) {
				callback.onFailure(2);
			}
		}
		owner.updateLoadMoreState();
	}
}
