/*
 * Opens the movie list viewer for the tapped row of a MineListSection, passing the list id and,
 * when allowed, an edit flag.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;
import com.weibo.app.movie.response.MoviePageListResponse.MoviePageListItem;

class MovieListItemClickListener implements OnItemClickListener {
	final MineListSection section;

	MovieListItemClickListener(MineListSection section) {
		this.section = section;
	}

	@Override
	public void onItemClick(View v, int pos) {
		// getItem returns null for a position past the loaded items, and such clicks do nothing.
		MoviePageListItem item = (MoviePageListItem) section.adapter.getItem(pos);
		if (item != null) {
			Intent intent = new Intent();
			intent.setClass(section.context, MovieListViewerActivity.class);
			// The edit extra is added only when an access token exists and the section's canEdit
			// is set.
			if(AppConfig.hasAccessToken()){
				if(section.canEdit) {
					intent.putExtra("extra_show_edit", true);
				}
			}
			intent.putExtra("movielist_id", item.pagelist_id);
			section.context.startActivity(intent);
		}
	}
}
