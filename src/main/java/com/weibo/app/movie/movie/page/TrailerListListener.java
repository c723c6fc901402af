/*
 * Builds a new VideoListAdapter from a trailer response and shows it in the activity's list. Any
 * exception is caught and ignores the update.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.movie.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 短片列表成功监听
 * 
 */
class TrailerListListener implements Response.Listener<ListResult<MovieBaseInfo.Video>> {

	final MoviePageTrailerActivity activity;

	TrailerListListener(MoviePageTrailerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ListResult<MovieBaseInfo.Video> response) {
		// 显示页面
		onTrailersLoaded(response);
	}

	public void onTrailersLoaded(ListResult<MovieBaseInfo.Video> result) {

		try {
			List<MovieBaseInfo.Video> list = new ArrayList<MovieBaseInfo.Video>();

			// A null result gives an empty list. Otherwise result.list is passed to the adapter as
			// it is.
			if (result != null) {
				list = result.list;
			}

			activity.trailerAdapter = new VideoListAdapter(activity.context,
				list);

			activity.trailerList.setVisibility(View.VISIBLE);
			activity.trailerList.setAdapter(activity.trailerAdapter);
			activity.trailerAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
			return;
		}
	}

}
