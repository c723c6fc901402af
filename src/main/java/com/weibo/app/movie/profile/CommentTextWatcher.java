/*
 * Keeps the creator profile's expand button in step with the description text. Before each change
 * the button is shown only if the text spans three or more lines, and after the change it is
 * shown.
 */
package com.weibo.app.movie.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CommentTextWatcher implements TextWatcher {
    final ProfileCreatorActivity activity;

    CommentTextWatcher(ProfileCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The line count is read before the edit is applied, so it reflects the old text; for
        // example, two lines hide the button.
        int lines = this.activity.descView.getTextView().getLineCount();
        if(lines < 3) {
            this.activity.expandButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.expandButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.expandButton.setVisibility(View.VISIBLE);
    }
}
