/*
 * Runs the delayed searches posted by SearchTextWatcher: a message with code 10001 carries the
 * trimmed query, which is passed to search, and other codes are ignored.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.os.Handler;
import android.os.Message;

class SearchResultHandler extends Handler {

	final MovieSearchActivity activity;

	SearchResultHandler(MovieSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			String content = (String) msg.obj;
			activity.search(content);
			break;
		}
	}

}
