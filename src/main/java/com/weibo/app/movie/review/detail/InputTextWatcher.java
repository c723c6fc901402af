/*
 * Keeps the send button in step with the comment box and styles emotion text as it is typed. Empty
 * text disables the button and shows the disabled icon; any text enables it. After each edit the
 * activity's word count is refreshed.
 */
package com.weibo.app.movie.review.detail;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionUtils;

class InputTextWatcher implements TextWatcher {
    final MovieReviewDetailActivity activity;

    InputTextWatcher(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the change, so here the button reflects the text as it stood before the
        // edit. afterTextChanged then sets the final state.
        if (TextUtils.isEmpty(this.activity.editBlogView.getText().toString())) {
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setImageResource(R.drawable.drawable_0117);
            return;
        }
        this.activity.sendButton.setEnabled(true);
        this.activity.sendButton.setImageResource(R.drawable.drawable_0116);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the count inserted characters starting at start are scanned for emotion codes; a
        // pure deletion has count 0 and skips the scan.
        if (count > 0) {
            EmotionUtils.applyEmotionSpans(this.activity, (Spannable) s, start, count, -1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(this.activity.editBlogView.getText().toString())) {
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setImageResource(R.drawable.drawable_0117);
        } else {
            this.activity.sendButton.setEnabled(true);
            this.activity.sendButton.setImageResource(R.drawable.drawable_0116);
        }
        this.activity.updateWordCount(s);
    }
}
