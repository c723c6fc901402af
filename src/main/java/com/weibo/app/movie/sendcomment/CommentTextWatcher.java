/*
 * Keeps the comment editor's counters and over-length tip in step with the text, and styles newly
 * typed emotion codes. onTextChanged marks up the inserted range first, then afterTextChanged
 * measures the whole text and shows or hides the tip, sharing pendingSend with the activity.
 */
package com.weibo.app.movie.sendcomment;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;

import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.MovieUtils;

class CommentTextWatcher implements TextWatcher {
    final SendCommentActivity activity;

    CommentTextWatcher(SendCommentActivity sendCommentActivity) {
        activity = sendCommentActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCounters(activity.commentEdit);
        // The length is taken after collapseNewlines and rounded up, so a fractional 124.5 becomes
        // 125 and already counts as over the limit.
        int c = (int) Math.ceil(MovieUtils.getCharLength(activity.collapseNewlines(activity
                .commentEdit.getText()
                .toString()).toString()));
        if (c > 124) {
            // pendingSend stops the tip from being shown again and the fade from being posted
            // again on every keystroke while the text stays too long.
            if (!activity.pendingSend) {
                activity.pendingSend = true;
                activity.tipText.setVisibility(View.VISIBLE);
                activity.uiHandler.postDelayed(activity.fadeTipRunnable, 2000);
            }
        } else {
            activity.tipText.setVisibility(View.GONE);
            activity.pendingSend = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of inserted characters; pure deletions have count 0 and need no new
        // spans.
        if (count > 0) {
            EmotionUtils.applyEmotionSpans(activity, (Spannable) s, start, count, -1);
        }
    }
}
