/*
 * On each description edit, checks the text length. From 140 characters up, it shows a countdown
 * of remaining characters in introTipView and raises isSaving, which DescriptionFocusListener
 * reads on focus changes.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DescriptionTextWatcher implements TextWatcher {
    final MovieMenuCreateActivity activity;

    DescriptionTextWatcher(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        // At exactly 140 the tip shows "0". At 145 it shows "-5", so the count goes negative past
        // the limit instead of stopping at zero.
        if (length >= 140) {
            activity.isSaving = true;
            activity.introTipView.setVisibility(View.VISIBLE);
            activity.introTipView.setText((140 - length) + "");
        } else {
            activity.isSaving = false;
            // GONE here, unlike INVISIBLE in the focus listener, also frees the tip's layout
            // space.
            activity.introTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
