/*
 * Click listener for the toolbar forward button that moves the WebView one step forward in its
 * history.
 */
package com.weibo.app.movie.web;

import android.view.View;

import com.weibo.app.movie.R;

class ForwardListener implements View.OnClickListener {

    final InnerBrowserFragment fragment;

    ForwardListener(final InnerBrowserFragment inner) {
        fragment = inner;
    }

    @Override
    public void onClick(final View v) {
        // Navigation is attempted only when forward history exists; otherwise only the icon is
        // reset.
        if (fragment.webView.canGoForward()) {
            fragment.pendingUrl = null;
            fragment.webView.goForward();
            // Both branches set the same btn_next image, so the icon ends up the same whether or
            // not more forward history remains.
            if (fragment.webView.canGoForward()) {
                fragment.forwardButton.setImageResource(R.drawable.btn_next);
            }

        }
        else {
            fragment.forwardButton.setImageResource(R.drawable.btn_next);
        }
    }
}
