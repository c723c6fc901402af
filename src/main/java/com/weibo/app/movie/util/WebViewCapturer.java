package com.weibo.app.movie.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads a page in a (hidden) WebView and, once it has finished loading, draws the whole page into
 * a bitmap, saves it as a JPEG in the cache and hands both to the callback. A failed save reports
 * an empty path.
 */
public class WebViewCapturer extends WebViewClient {
    private final CaptureCallback callback;

    public WebViewCapturer(WebView webView, String url, CaptureCallback callback) {
        this.callback = callback;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(this);
        webView.loadUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.max(view.getMeasuredHeight(), (int) (view.getContentHeight() * view.getScale()));
        height = Math.max(height, 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        callback.onCaptured(bitmap, save(view, bitmap));
    }

    private static String save(View view, Bitmap bitmap) {
        try {
            File file = File.createTempFile("capture_", ".jpg", view.getContext().getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return ok ? file.getAbsolutePath() : "";
        } catch (IOException e) {
            MovieLog.warn("WebViewCapturer", "save failed: " + e);
            return "";
        }
    }
}
