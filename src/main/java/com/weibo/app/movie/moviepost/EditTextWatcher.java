/*
 * Passes every change in the edit field, trimmed of leading and trailing whitespace, to
 * MoviePostEditActivity.updateCounter, so the character counter and submit button follow the
 * input.
 */
package com.weibo.app.movie.moviepost;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {

    final MoviePostEditActivity editActivity;

    EditTextWatcher(MoviePostEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editActivity.updateCounter(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
