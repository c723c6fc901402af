/*
 * Click listener for the toolbar back button; like the header close icon, it steps back in web
 * history or closes the page, and the result is ignored.
 */
package com.weibo.app.movie.web;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final InnerBrowserFragment fragment;

    ToolbarBackListener(final InnerBrowserFragment innerBrowserFragment) {
        fragment = innerBrowserFragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.handleBackPressed();
    }
}
