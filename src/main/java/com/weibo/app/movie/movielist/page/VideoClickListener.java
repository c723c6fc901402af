/*
 * Opens the movie's video_url in InnerBrowserActivity with the name as title, play_js as "js" and
 * usedefaultagent true. It is installed only when video_url is non-empty.
 */
package com.weibo.app.movie.movielist.page;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.web.InnerBrowserActivity;

class VideoClickListener implements View.OnClickListener {

	final MovieListItemFragment outer;

	VideoClickListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.hostActivity, InnerBrowserActivity.class);
		intent.putExtra("url", outer.movie.video_url);
		intent.putExtra("title", outer.movie.name);
		intent.putExtra("js", outer.movie.play_js);
		intent.putExtra("usedefaultagent", true);
		outer.hostActivity.startActivity(intent);
	}
}
