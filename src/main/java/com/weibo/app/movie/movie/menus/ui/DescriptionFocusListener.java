/*
 * Switches the two counter tips of MovieMenuCreateActivity when the description field gains or
 * loses focus. The title tip is always hidden.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.view.View;

class DescriptionFocusListener implements View.OnFocusChangeListener {
    final MovieMenuCreateActivity activity;

    DescriptionFocusListener(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The description counter reappears on focus only while isSaving is set, which
        // DescriptionTextWatcher does at 140 characters or more.
        if (hasFocus && activity.isSaving) {
            activity.introTipView.setVisibility(View.VISIBLE);
            activity.tipView.setVisibility(View.INVISIBLE);
        } else {
            activity.introTipView.setVisibility(View.INVISIBLE);
            activity.tipView.setVisibility(View.INVISIBLE);
        }
    }
}
