/*
 * List-load callback for a RankListAdapter. Success does nothing. A failure of any error type only
 * shows a fixed toast saying the data could not be parsed.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ListCallbackLogger implements CardRefreshCallback<List<MovieRankFeed>> {
	final RankListAdapter owner;

	ListCallbackLogger(RankListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<MovieRankFeed> list) {
	}

	@Override
	public void onFailure(int errorType) {
		MovieUtils.showToast("解析数据错误");
	}
}
