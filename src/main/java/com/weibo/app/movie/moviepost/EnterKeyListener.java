/*
 * Makes the Enter key in the edit field act as the submit button instead of inserting a line
 * break.
 */
package com.weibo.app.movie.moviepost;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final MoviePostEditActivity editActivity;

    EnterKeyListener(MoviePostEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                editActivity.submitButton.performClick();
            }
            // Both the key-down and key-up events are consumed, so no newline reaches the field,
            // but the click fires only on key-up, once per press.
            return true;
        }
        return false;
    }
    
    
}
