/*
 * Click listener for the toolbar finish button; it ends the whole host activity instead of
 * stepping back or running the close hook.
 */
package com.weibo.app.movie.web;

import android.view.View;

class FinishListener implements View.OnClickListener {
    final InnerBrowserFragment fragment;

    FinishListener(final InnerBrowserFragment innerBrowserFragment) {
        fragment = innerBrowserFragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.finishActivity();
    }
}
