/*
 * Empties a ClearButtonEditText when a finger lifts over its right compound drawable and the clear
 * feature is enabled.
 */
package com.weibo.app.movie.view;

import android.view.MotionEvent;
import android.view.View;

class ClearButtonTouchListener implements View.OnTouchListener {

    final ClearButtonEditText editText;

    ClearButtonTouchListener(ClearButtonEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final ClearButtonEditText editText = this.editText;

        // Index 2 is the right drawable; without it there is no tap area.
        if (editText.getCompoundDrawables()[2] == null) {
            return false;
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // The hit zone is a strip as wide as clearDrawable, just inside the right padding: width
        // 400, padding 10 and icon 30 match x > 360.
        if (this.editText.clearEnabled && event.getX() > editText.getWidth() - editText.getPaddingRight() - this.editText.clearDrawable.getIntrinsicWidth()) {
            if (this.editText.clearListener != null) {
                this.editText.clearListener.onClear();
            }
            editText.setText("");
            this.editText.updateClearButton();
        }
        // Returning false lets the EditText handle the event as usual.
        return false;
    }

}
