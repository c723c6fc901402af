/*
 * Refreshes the clear button on every focus change of a ClearButtonEditText, then passes the
 * change on to its focusListener when one is set.
 */
package com.weibo.app.movie.view;

import android.view.View;

class ClearButtonFocusListener implements View.OnFocusChangeListener {

    final ClearButtonEditText editText;

    ClearButtonFocusListener(ClearButtonEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.updateClearButton();
        if (this.editText.focusListener != null) {
            this.editText.focusListener.onFocusStateChanged(view, hasFocus);
        }
    }
}
