/*
 * Applies panel clicks to the activity's edit view at the selection, after both ends pass through
 * adjustPosition. Type 4 deletes: a selected range is removed, otherwise MovieUtils.deleteEmotion
 * removes text at the cursor. Any other type inserts the given text at the selection start.
 */
package com.weibo.app.movie.emotion;

import android.text.Editable;

import com.weibo.app.movie.util.MovieUtils;

class EmotionInsertHandler implements EmotionInsertListener {
    final EmotionTestActivity activity;

    EmotionInsertHandler(EmotionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmotionInserted(int resId, String text, byte type) {
        int selectionStart = activity.editView.adjustPosition(activity.editView.getSelectionStart());
        int selectionEnd = activity.editView.adjustPosition(activity.editView.getSelectionEnd());

        // type 4 is the delete button
        if (type == 4) {
            Editable editable = activity.editView.getText();
            // Nothing is deleted when the field is empty or the cursor is at position 0.
            if (editable.length() > 0 && selectionEnd > 0) {
                if (selectionStart != selectionEnd) {
                    editable.delete(selectionStart, selectionEnd);
                } else {
                    MovieUtils.deleteEmotion(editable, selectionEnd);
                }
            }
        } else {
            // The text is inserted at the start without removing any selected range.
            activity.editView.getText().insert(selectionStart, text);
        }
    }
}
