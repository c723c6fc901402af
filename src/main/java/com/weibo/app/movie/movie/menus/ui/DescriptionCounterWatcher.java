/*
 * Shows the remaining-character counter for the description only once the text reaches 140
 * characters, and hides and clears it below that.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DescriptionCounterWatcher implements TextWatcher {

	final MovieCreateActivity activity;

	DescriptionCounterWatcher(MovieCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		final int length = s.toString().length();
		// At 140 characters the counter reads 0, and at 150 it reads -10, so overflow shows as a
		// negative number.
		if (length >= 140) {
			activity.countText.setVisibility(View.VISIBLE);
			activity.countText.setText(140 - length + "");
		} else {
			activity.countText.setVisibility(View.GONE);
			activity.countText.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
