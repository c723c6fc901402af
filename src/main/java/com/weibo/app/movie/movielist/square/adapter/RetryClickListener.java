/*
 * Click handler that passes each click on to the owning RankListAdapter's loadMoreData.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final RankListAdapter owner;

	RetryClickListener(RankListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 点击后加载更多数据
		owner.loadMoreData();
	}
}
