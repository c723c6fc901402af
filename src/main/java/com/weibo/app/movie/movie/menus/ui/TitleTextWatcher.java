/*
 * On each title edit, enables the confirm button whenever the trimmed title is non-empty. From 20
 * trimmed characters up, it shows the remaining count in tipView and raises isDirty for
 * TitleFocusListener.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TitleTextWatcher implements TextWatcher {
    final MovieMenuCreateActivity activity;

    TitleTextWatcher(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because the length is trimmed, a title of only spaces keeps confirm disabled, and
        // leading or trailing spaces do not count toward the limit.
        int length = s.toString().trim().length();
        if (length > 0) {
            activity.confirmButton.setEnabled(true);
        } else {
            activity.confirmButton.setEnabled(false);
        }
        if (length >= 20) {
            activity.isDirty = true;
            activity.tipView.setVisibility(View.VISIBLE);
            // Example: a trimmed title of 22 characters displays "-2".
            activity.tipView.setText((20 - length) + "");
        } else {
            activity.isDirty = false;
            activity.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
