/*
 * Opens MovieMenuCreateActivity in edit mode on tap, after loading the cover's movie response into
 * its menu manager.
 */
package com.weibo.app.movie.movielist.page;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.movie.menus.ui.MovieMenuCreateActivity;

class CreateMenuClickListener implements View.OnClickListener {
	final MovieListCoverFragment cover;

	CreateMenuClickListener(MovieListCoverFragment cover) {
		this.cover = cover;
	}

	@Override
	public void onClick(View v) {
		cover.menuManager.loadResponse(cover.movieResponse);
		Intent i = new Intent(cover.hostActivity, MovieMenuCreateActivity.class);
		i.putExtra("bundle_extra_movie_edit", true);
		i.putExtra("bundle_extra_back_into", true);
		// Because this is called on the fragment, the result for request code 30002 goes to the
		// cover fragment's onActivityResult.
		cover.startActivityForResult(i, 30002);
	}
}
