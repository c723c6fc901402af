/*
 * Keeps the activity's send button in step with the edit field and turns newly typed emotion text
 * into spans. Both afterTextChanged and beforeTextChanged enable the button with its normal image
 * when the field has text, and disable it with the disabled image when the field is empty.
 * afterTextChanged also passes the edited text to updateWordCount, and onTextChanged hands each
 * inserted range to EmotionUtils.applyEmotionSpans.
 */
package com.weibo.app.movie.emotion;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.weibo.app.movie.R;

/**
 * The comment text watcher.
 */
class CommentTextWatcher implements TextWatcher {
    final EmotionTestActivity activity;

    CommentTextWatcher(EmotionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String blogText = activity.editView.getText().toString();
        if (TextUtils.isEmpty(blogText)) {
            activity.sendButton.setEnabled(false);
            activity.sendButton.setImageResource(R.drawable.btn_send_disabled);
        } else {
            activity.sendButton.setEnabled(true);
            activity.sendButton.setImageResource(R.drawable.btn_send);
        }

        activity.updateWordCount(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the edit is applied, so it sees the old text; afterTextChanged then
        // sets the final button state.
        String blogText = activity.editView.getText().toString();
        if (TextUtils.isEmpty(blogText)) {
            activity.sendButton.setEnabled(false);
            activity.sendButton.setImageResource(R.drawable.btn_send_disabled);
        } else {
            activity.sendButton.setEnabled(true);
            activity.sendButton.setImageResource(R.drawable.btn_send);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (count > 0) {
            // Only the count characters newly inserted at start are scanned, and pure deletions
            // (count 0) are skipped. The cast relies on the EditText buffer being Spannable.
            EmotionUtils.applyEmotionSpans(activity, (Spannable) text, start, count, -1);
        }
    }
}
