/*
 * Keeps the share editor in step with typing. Each insertion gets emotion spans over the inserted
 * range, and each change refreshes the word counter from the text's character length.
 */
package com.weibo.app.movie.share;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.MovieUtils;

class ShareTextWatcher implements TextWatcher {
    final ShareMovieCalendarActivity activity;

    ShareTextWatcher(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void afterTextChanged(Editable e) {
        // getCharLength returns a float, so the count can be fractional and is passed on
        // unchanged.
        float count = MovieUtils.getCharLength(e.toString());
        com.weibo.app.movie.share.ShareMovieCalendarActivity.updateWordCountOf(
                activity, count);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
            int count) {
        // Pure deletions have count 0 and skip span work; only start to start+count is scanned.
        if (count > 0) {
            EmotionUtils.applyEmotionSpans(activity,
                    (Spannable) text, start, count, -1);
        }
    }
}
