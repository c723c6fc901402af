/*
 * After the menu editor saves, replaces the shown movies with the saved list and refreshes the
 * cover, the activity and the header.
 */
package com.weibo.app.movie.movielist.page;

import com.weibo.app.movie.movie.menus.action.MenuSaveCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

class RankDataListener implements MenuSaveCallback {

	final MovieListViewerActivity activity;
	RankDataListener(MovieListViewerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onMenuSaved(String name, String content,
			List<MovieRankFeed> result) {
		// The list is changed in place before the header refresh, so the refresh reads the new
		// feed count.
		activity.movieResponse.list.clear();
		activity.movieResponse.list.addAll(result);
		activity.pager.setCurrentItem(0);
		// refresh
		MovieListHeaderFragment headerFragment = activity.pagerHelper
				.getFooterFragment(activity.pager);
		// The count is passed as text; seven saved feeds give "7".
		activity.pagerHelper.getCoverFragment(activity.pager).updateHeader(name, content, "" + result.size());
		activity.updateMovieList(name, content, result);
		headerFragment.refresh();
	}
	
}
