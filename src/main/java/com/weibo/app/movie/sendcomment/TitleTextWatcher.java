/*
 * Watches SendCommentActivity's title field, turning each newly inserted run of characters into
 * emotion spans and then asking the activity to recount the title.
 */
package com.weibo.app.movie.sendcomment;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.weibo.app.movie.emotion.EmotionUtils;

/**
 * Keeps the title counter current and shows emotion codes typed into the title as images.
 */
class TitleTextWatcher implements TextWatcher {
    final SendCommentActivity activity;

    TitleTextWatcher(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only insertions need spans: a pure deletion has count 0 and leaves nothing new to scan.
        // The range passed covers only the inserted characters, from start to start + count.
        if (count > 0) {
            EmotionUtils.applyEmotionSpans(activity, (Spannable) s, start, count, -1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, deletions included, so the counter also drops when text is
        // removed.
        activity.updateCounters(activity.titleEdit);
    }
}
