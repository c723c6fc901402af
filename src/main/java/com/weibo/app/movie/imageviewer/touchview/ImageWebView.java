/*
 * WebView set up to show one local image centered on a transparent page, without zoom. It reports
 * progress and results through its WebViewCallback.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ImageWebView extends WebView {
    WebViewCallback callback;

    public ImageWebView(Context context) {
        super(context);
        setupWebView();
    }

    void setCallback(WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    private void setupWebView() {
        // setLayerType exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        setWebChromeClient(new ImageWebChromeClient(this));
        setWebViewClient(new ImageWebViewClient(this));
    }

    public void loadImage(String imgSrc) {
        stopLoading();
        loadDataWithBaseURL(null, "<table width=\"100%\" height=\"100%\"><tr><td align=\"center\" valign=\"center\"><" +
                "img src=\"file://" + imgSrc + "\"></td></tr></table>", "text/html", "utf-8", null);
    }

    public void clear() {
        stopLoading();
        // A blank page replaces the previous image.
        loadUrl("about:blank");
    }
}
