/*
 * Routes each pick from the emotion panel to the share activity's text field. The delete key
 * removes the selected text or the emotion before the cursor. Any other key inserts the emotion's
 * text at the selection start.
 */
package com.weibo.app.movie.share;

import android.text.Editable;

import com.weibo.app.movie.emotion.EmotionInsertListener;
import com.weibo.app.movie.util.MovieUtils;

class EmotionKeyListener implements EmotionInsertListener {
    final ShareMovieCalendarActivity activity;

    EmotionKeyListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onEmotionInserted(int resId, String value, byte key) {
        // Both selection ends go through adjustPosition first, and the insert and the delete use
        // those adjusted offsets.
        int start = activity.editView.adjustPosition(activity.editView
                .getSelectionStart());
        int end = activity.editView.adjustPosition(activity.editView
                .getSelectionEnd());
        // key 4 deletes the selection or the character before the cursor
        if (key == 4) {
            Editable editable = activity.editView.getText();
            // An empty field, or a cursor at offset 0, deletes nothing.
            if (editable.length() > 0 && end > 0) {
                if (start == end) {
                    MovieUtils.deleteEmotion(editable, end);
                } else {
                    editable.delete(start, end);
                }
            }
        } else {
            activity.editView
                    .getText().insert(start, value);
        }
    }
}
