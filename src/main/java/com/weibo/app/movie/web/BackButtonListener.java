/*
 * Click listener for the header close icon that runs the fragment's back handling, so a tap steps
 * back in web history or, with no history left, closes the page.
 */
package com.weibo.app.movie.web;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final InnerBrowserFragment fragment;

    BackButtonListener(final InnerBrowserFragment inner) {
        fragment = inner;
    }

    @Override
    public void onClick(final View v) {
        fragment.handleBackPressed();
    }
}
