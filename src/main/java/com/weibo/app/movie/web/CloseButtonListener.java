/*
 * Click listener for the header close text; it calls the fragment's close hook directly and never
 * looks at the web history.
 */
package com.weibo.app.movie.web;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final InnerBrowserFragment fragment;

    CloseButtonListener(final InnerBrowserFragment inner) {
        fragment = inner;
    }

    @Override
    public void onClick(final View v) {
        fragment.onCloseClicked();
    }
}
