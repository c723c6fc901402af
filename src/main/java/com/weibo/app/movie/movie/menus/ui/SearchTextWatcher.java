/*
 * Debounces search input: each text change cancels any pending search message and, for non-empty
 * trimmed text, schedules a new one five seconds later on the activity's handler.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final MovieSearchActivity activity;

	SearchTextWatcher(MovieSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: typing "a" and then "ab" within five seconds leaves only the "ab" search;
		// clearing the field cancels the pending one and schedules none.
		if (activity.handler.hasMessages(10001)) {
			activity.handler.removeMessages(10001);
		}
		String query = s.toString().trim();
		if (!TextUtils.isEmpty(query)) {
			Message message = new Message();
			message.what = 10001;
			message.obj = query;
			activity.handler.sendMessageDelayed(message, 5000);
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
