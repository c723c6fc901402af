/*
 * Applies emotion panel key presses to the comment box. The delete key removes the selection or
 * the emotion before the cursor; any other key inserts the emotion text at the cursor.
 */
package com.weibo.app.movie.review.detail;

import android.text.Editable;

import com.weibo.app.movie.emotion.EmotionInsertListener;
import com.weibo.app.movie.util.MovieUtils;

class EmotionKeyListener implements EmotionInsertListener {
    final MovieReviewDetailActivity activity;

    EmotionKeyListener(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmotionInserted(int resId, String emotion, byte emotionType) {
        int selection = this.activity.editBlogView.adjustPosition(this.activity.editBlogView.getSelectionStart());
        int selectionEnd = this.activity.editBlogView.adjustPosition(this.activity.editBlogView.getSelectionEnd());
        // type 4 is the delete key
        if (emotionType == (byte) 4) {
            Editable text = this.activity.editBlogView.getText();
            // Delete does nothing on an empty box or with the cursor at position 0.
            if (text.length() > 0 && selectionEnd > 0) {
                // A selected range such as 3 to 7 is removed whole; a bare cursor removes one
                // emotion ending at it.
                if (selection != selectionEnd) {
                    text.delete(selection, selectionEnd);
                    return;
                } else {
                    MovieUtils.deleteEmotion(text, selectionEnd);
                    return;
                }
            }
            return;
        }
        // Insertion uses the selection start, so a selected range is not replaced and the emotion
        // goes in front of it.
        this.activity.editBlogView.getText().insert(selection, emotion);
    }
}
