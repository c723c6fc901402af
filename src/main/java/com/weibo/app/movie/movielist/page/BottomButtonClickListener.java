/*
 * Handles a tap on one of the cover's bottom buttons. A button keyed "share" (any letter case)
 * opens the cover's share dialog. Any other button is passed with its text view to
 * cover.loadButtonIcon.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.response.MovieListPageResult.BottomButton;

class BottomButtonClickListener implements View.OnClickListener {

	final MovieListCoverFragment cover;

	final BottomButton button;

	final TextView textView;

	BottomButtonClickListener(MovieListCoverFragment cover, BottomButton button, TextView view) {
		this.cover = cover;
		this.button = button;
		this.textView = view;
	}

	@Override
	public void onClick(View v) {
		if (button.key.equalsIgnoreCase("share")) {
			cover.showShareDialog();
		} else {
			cover.loadButtonIcon(textView, button);
			// The flag flips only after loadButtonIcon returns, so that call still sees the state
			// from before the tap.
			if (button.is_reversible == 1) {
				if (button.has_reversed) {
					button.has_reversed = false;
				} else {
					button.has_reversed = true;
				}
			}
		}
	}
}
