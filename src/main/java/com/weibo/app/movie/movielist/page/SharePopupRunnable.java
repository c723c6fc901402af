/*
 * Opens the card's share popup at the bottom center, anchored on layout_content. It passes
 * ShareSource.pagelist_film, a content string and SharePopupCallback.
 */
package com.weibo.app.movie.movielist.page;

import android.view.Gravity;

import com.weibo.app.movie.R;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.share.ShareSource;

class SharePopupRunnable implements Runnable {

	final ShareClickListener outer;

	SharePopupRunnable(ShareClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// Builds JSON by concatenation, with both values unquoted; for example, film 123 in list
		// 45 gives {"film_id":123,"pagelist_id":45}.
		String content = "{\"film_id\":" + outer.outer.movie.film_id
				+ ",\"pagelist_id\":"
				+ ((MovieListViewerActivity) outer.outer.hostActivity)
						.getMovieListId() + "}";
		SharePopupWindow window = new SharePopupWindow(
				outer.outer.hostActivity, ShareSource.pagelist_film,
				content, 0, new SharePopupCallback(this));
		window.showAtLocation((android.view.View) outer.outer.hostActivity
				.findViewById(R.id.layout_content),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
