/*
 * Forwards page-load progress, 0 to 100, from the WebView to the owning ImageWebView's callback,
 * looked up on each call and skipped when unset.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ImageWebChromeClient extends WebChromeClient {
    final ImageWebView webView;

    ImageWebChromeClient(ImageWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView webView1, int progress) {
        if (this.webView.callback != null) {
            this.webView.callback.onLoadProgress(progress);
        }
    }
}
