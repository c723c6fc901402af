/*
 * Counterpart of DescriptionFocusListener for the title field. It shows the title counter tipView
 * on focus only while isDirty is set, and always hides the description tip.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.view.View;

class TitleFocusListener implements View.OnFocusChangeListener {
    final MovieMenuCreateActivity activity;

    TitleFocusListener(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // isDirty is raised by TitleTextWatcher once the trimmed title reaches 20 characters.
        if (hasFocus && activity.isDirty) {
            activity.introTipView.setVisibility(View.INVISIBLE);
            activity.tipView.setVisibility(View.VISIBLE);
        } else {
            activity.introTipView.setVisibility(View.INVISIBLE);
            activity.tipView.setVisibility(View.INVISIBLE);
        }
    }
}
