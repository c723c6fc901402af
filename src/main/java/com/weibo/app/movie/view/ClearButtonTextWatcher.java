/*
 * Refreshes a ClearButtonEditText's clear button after each edit and reports the changed text to
 * its textUpdateListener.
 */
package com.weibo.app.movie.view;

import android.text.Editable;
import android.text.TextWatcher;

class ClearButtonTextWatcher implements TextWatcher {

    final ClearButtonEditText editText;

    ClearButtonTextWatcher(ClearButtonEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (editText.textUpdateListener != null) {
            // While textChanged is false, one change goes unreported and sets the flag, so only
            // later changes reach the listener; nothing happens when no listener is set.
            if (this.editText.textChanged) {
                editText.textUpdateListener.onTextUpdate(charSequence.toString());
            }
            this.editText.textChanged = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        editText.updateClearButton();
    }

}
