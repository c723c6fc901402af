/*
 * Click listener for the toolbar reload button, which stops a load in progress and reloads a
 * finished page.
 */
package com.weibo.app.movie.web;

import android.view.View;

class ReloadListener implements View.OnClickListener {

    final InnerBrowserFragment fragment;

    ReloadListener(final InnerBrowserFragment inner) {
        this.fragment = inner;
    }

    @Override
    public void onClick(final View v) {
        // Any progress below 100 counts as still loading, so a tap while loading stops the page
        // instead of reloading it.
        if (fragment.webView.getProgress() < 100) {
            fragment.webView.stopLoading();
        }
        else {
            fragment.webView.reload();
        }
    }
}
