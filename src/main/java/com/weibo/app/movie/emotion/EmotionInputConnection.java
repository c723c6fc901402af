/*
 * Wraps the edit view's input connection so that IME input lands at selection bounds corrected by
 * editView.adjustPosition. Before commitText and setComposingText pass text on, each method
 * adjusts both selection ends and swaps them if they cross. It then reapplies the selection if it
 * moved and deletes any selected range. The wrapped connection then performs the insertion at the
 * collapsed cursor.
 */
package com.weibo.app.movie.emotion;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class EmotionInputConnection extends InputConnectionWrapper {
    final EditBlogView editView;

    EmotionInputConnection(EditBlogView editView, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editView = editView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        Editable editable = editView.getEditableText();
        new String(editable.toString());

        int origSelectionStart = Selection.getSelectionStart(editable);
        int origSelectionEnd = Selection.getSelectionEnd(editable);

        // Selection.getSelectionStart returns -1 when the text has no selection span; in that case
        // the text is passed on unchanged.
        if (origSelectionStart != -1 && origSelectionEnd != -1) { // a selection exists
            int selectionStart = editView.adjustPosition(origSelectionStart);
            int selectionEnd = editView.adjustPosition(origSelectionEnd);
            // Each end is adjusted on its own, so the two can cross; for example, 5 and 4 become
            // the range 4 to 5 after the swap.
            if (selectionStart > selectionEnd) {
                int tmp = selectionStart;
                selectionStart = selectionEnd;
                selectionEnd = tmp;
            }

            // The selection is rewritten only when adjustment changed an end.
            if (selectionStart != origSelectionStart || selectionEnd != origSelectionEnd) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            }

            // After this delete the cursor sits at selectionStart, so the wrapped call inserts
            // there. A plain cursor with no range removes nothing.
            if (selectionStart != selectionEnd) {
                editView.getText().delete(selectionStart, selectionEnd);
            }
        }

        boolean retValue = super.commitText(text, newCursorPosition);
        return retValue;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        Editable editable = editView.getEditableText();
        new String(editable.toString());

        int origSelectionStart = Selection.getSelectionStart(editable);
        int origSelectionEnd = Selection.getSelectionEnd(editable);

        // These are the same steps as in commitText, run so the composing region starts at the
        // corrected cursor.
        if (origSelectionStart != -1 && origSelectionEnd != -1) { // a selection exists
            int selectionStart = editView.adjustPosition(origSelectionStart);
            int selectionEnd = editView.adjustPosition(origSelectionEnd);
            if (selectionStart > selectionEnd) {
                int tmp = selectionStart;
                selectionStart = selectionEnd;
                selectionEnd = tmp;
            }

            if (selectionStart != origSelectionStart || selectionEnd != origSelectionEnd) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            }

            if (selectionStart != selectionEnd) {
                editView.getText().delete(selectionStart, selectionEnd);
            }
        }

        boolean retValue = super.setComposingText(text, newCursorPosition);
        return retValue;
    }
}
