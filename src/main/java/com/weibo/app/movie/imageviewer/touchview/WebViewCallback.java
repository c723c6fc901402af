/*
 * Receives web view load progress and a per-URL success or failure.
 */
package com.weibo.app.movie.imageviewer.touchview;

public interface WebViewCallback {
    void onLoadProgress(int progress);

    void onLoadResult(String url, boolean success);
}
