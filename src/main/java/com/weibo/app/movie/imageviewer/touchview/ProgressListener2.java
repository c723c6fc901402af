package com.weibo.app.movie.imageviewer.touchview;

class ProgressListener2 implements WebViewCallback
{
    final UrlTouchImageView imageView;

    ProgressListener2(UrlTouchImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public void onLoadResult(String url, boolean isLoaded) {
        // Hides the progress bar (GONE) and shows the web view only on success. A failed load
        // changes neither.
        if (isLoaded) {
            this.imageView.progressBar.setVisibility(8);
            this.imageView.webView.setVisibility(0);
        }
    }

    @Override
    public void onLoadProgress(int curProgress) {
        this.imageView.progressBar.setProgress(curProgress);
    }

}
