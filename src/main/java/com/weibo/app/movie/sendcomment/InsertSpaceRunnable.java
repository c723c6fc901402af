/*
 * Posted 200 ms after the emotion panel is requested. It inflates or reshows the panel, then
 * inserts a space at the active field's adjusted cursor and places the cursor after it.
 */
package com.weibo.app.movie.sendcomment;

import android.text.Editable;
import android.text.Selection;

import com.weibo.app.movie.util.MovieUtils;

class InsertSpaceRunnable implements Runnable {
    final EmotionPanelController controller;

    InsertSpaceRunnable(EmotionPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.inflatePanel();
        Editable editable = controller.activity.activeEditView.getText();
        int start = controller.activity.activeEditView.adjustPosition(controller.activity.activeEditView
                .getSelectionStart());
        editable.insert(start, " ");
        // start + 1 puts the cursor right after the new space, so a cursor at 5 ends at 6.
        Selection.setSelection(editable, start + 1);
    }
}
