/*
 * Click listener that does nothing; it is set on the toolbar's options button, so taps there have
 * no effect.
 */
package com.weibo.app.movie.web;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final InnerBrowserFragment fragment;

    EmptyClickListener(final InnerBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
    }
}
