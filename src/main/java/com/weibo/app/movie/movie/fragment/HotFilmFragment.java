/*
 * Sets up the hot-film ranking list. The factory tags each instance with page id 100001.
 * initAdapter turns off pull-to-refresh and, on its first call only, builds a MovieRankHotAdapter
 * and starts a network load.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weibo.app.movie.movie.adapter.MovieRankHotAdapter;

public class HotFilmFragment extends BaseRankFragment {

	protected static final String TAG = "HotFilmFragment";

	public static Fragment getInstance() {
		Fragment f = new HotFilmFragment();
		Bundle args = new Bundle();
		args.putInt(ARGS_PAGE_ID, 100001);
		f.setArguments(args);
		return f;
	}

	@Override
	protected void initAdapter() {
		mPullToRefreshListview.setPullToRefreshEnabled(false);
		if (adapter == null) {
			showLoadingView();
			adapter = new MovieRankHotAdapter(mListView, thisContext, mPageId);
			// 加载最新数据
			loadNewDataFromNet();
		}
	}

	/**
	 * Clears the existing adapter's cards and loads fresh data, so initAdapter must already have
	 * created the adapter.
	 */
	public void refresh() {
		adapter.clear();
		showLoadingView();
		loadNewDataFromNet();
	}

}
