/*
 * Applies emotion panel input to whichever field is active. The delete key removes the selected
 * range or the emotion before the cursor; any other key inserts its symbol at the selection start.
 */
package com.weibo.app.movie.sendcomment;

import android.text.Editable;

import com.weibo.app.movie.emotion.EmotionInsertListener;
import com.weibo.app.movie.util.MovieUtils;

class InputKeyListener implements EmotionInsertListener {
    final SendCommentActivity activity;

    InputKeyListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmotionInserted(int resid, String symbol, byte type) {
        int start = activity.activeEditView.adjustPosition(activity.activeEditView
                .getSelectionStart());
        int end = activity.activeEditView.adjustPosition(activity.activeEditView.getSelectionEnd());

        // type 4 is the delete key of the emotion panel
        if (type == 4) {
            Editable editable = activity.activeEditView.getText();
            // Nothing is deleted when the text is empty or the adjusted cursor is at position 0.
            if (editable.length() > 0 && end > 0) {
                if (start != end) {
                    editable.delete(start, end);
                } else {
                    // With no selection, the removal at the cursor is left to
                    // MovieUtils.deleteEmotion.
                    MovieUtils.deleteEmotion(editable, end);
                }
            }
        } else {
            // The symbol goes in at start without replacing a selected range.
            activity.activeEditView.getText().insert(start, symbol);
        }
    }
}
