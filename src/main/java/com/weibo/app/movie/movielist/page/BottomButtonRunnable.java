/*
 * Starts the request behind a bottom button. It first disables the title view's parent so the
 * button can't be tapped again while the request runs. It then picks a label, icon and URL from
 * the button's two states and queues a MovieListPageBottomRequest tagged "MovieListCoverFragment".
 * BottomRequestListener handles success and BottomRequestErrorListener handles failure.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.weibo.app.movie.request.MovieListPageBottomRequest;
import com.weibo.app.movie.response.MovieListPageResult.BottomButton;

class BottomButtonRunnable implements Runnable {
	final TextView titleView;

	final ImageListener listener;

	final MovieListCoverFragment cover;

	final BottomButton button;

	BottomButtonRunnable(MovieListCoverFragment cover, TextView view, BottomButton button, ImageListener listener) {
		this.cover = cover;
		titleView = view;
		this.button = button;
		this.listener = listener;
	}

	@Override
	public void run() {
		((View) titleView.getParent()).setEnabled(false);
		String text, texticon, url;
		// The URL and the label come from opposite halves. When has_reversed is true, the button's
		// own text and icon are shown after success, but click_after.url is requested. When it is
		// false, the reverse applies.
		if (button.has_reversed) {
			text = button.text;
			texticon = button.icon;
			url = button.click_after.url;
		} else {
			text = button.click_after.text;
			texticon = button.click_after.icon;
			url = button.url;
		}

		new MovieListPageBottomRequest(url,
				new BottomRequestListener(this, text, texticon),
				new BottomRequestErrorListener(this))
				.addToRequestQueue("MovieListCoverFragment");
	}
}
