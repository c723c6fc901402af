/*
 * Web view callback that feeds load progress to the progress bar. Once loading succeeds, it hides
 * the bar and reveals the web view; a failed load changes nothing.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.view.View;

class ProgressListener2 implements WebViewCallback
{
    final UrlTouchImageView imageView;

    ProgressListener2(UrlTouchImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public void onLoadResult(String url, boolean isLoaded) {
        if (isLoaded) {
            this.imageView.progressBar.setVisibility(View.GONE);
            this.imageView.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadProgress(int curProgress) {
        this.imageView.progressBar.setProgress(curProgress);
    }

}
