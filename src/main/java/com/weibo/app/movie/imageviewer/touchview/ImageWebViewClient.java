/*
 * Turns WebView load events into one success or failure result on the ImageWebView's callback.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageWebViewClient extends WebViewClient {
    final ImageWebView webView;
    /**
     * Set by onReceivedError and cleared by the next onPageFinished, which it silences.
     */
    private boolean loadFailed;

    ImageWebViewClient(ImageWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        loadFailed = true;
        if (this.webView.callback != null) {
            this.webView.callback.onLoadResult(failingUrl, false);
        }

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // WebView can call this after onReceivedError as well, so a failed load is not reported
        // as success.
        if (loadFailed) {
            loadFailed = false;
            return;
        }
        // Reached only when no error came before this finish.
        if (this.webView.callback != null) {
            this.webView.callback.onLoadResult(url, true);
        }

    }
}
