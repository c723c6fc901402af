/*
 * Watches the share text: each insertion gets emotion spans over the inserted range, and after
 * every change the weighted length is pushed to the activity's counter.
 */
package com.weibo.app.movie.share;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.MovieUtils;

class CountingTextWatcher implements TextWatcher {
	final ShareMovieReivewActivity activity;

	CountingTextWatcher(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
		// Only insertions (count > 0) can hold new emotion codes, so pure deletions skip the span
		// work.
		if (count > 0) {
			EmotionUtils.applyEmotionSpans(activity,
					(Spannable) text, start, count, -1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// getCharLength returns a float, so the count can be fractional; updateCharCount rounds it
		// up.
		float charCount = MovieUtils.getCharLength(editable.toString());
		activity.updateCharCount(charCount);
	}
}
