package com.weibo.app.movie.movielist.page;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.web.InnerBrowserActivity;

/**
 * Opens the movie's preview_video_url in the in-app browser (used when it has no full video).
 */
class PreviewVideoClickListener implements View.OnClickListener {

	final MovieListItemFragment outer;

	PreviewVideoClickListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.hostActivity, InnerBrowserActivity.class);
		intent.putExtra("url", outer.movie.preview_video_url);
		intent.putExtra("title", outer.movie.name);
		intent.putExtra("usedefaultagent", true);
		outer.hostActivity.startActivity(intent);
	}
}
