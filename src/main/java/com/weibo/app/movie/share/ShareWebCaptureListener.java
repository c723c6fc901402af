/*
 * Finishes an html share after WebViewCapturer has rendered the page. When the cache path is
 * non-empty, it passes that saved file path to ShareManager, detaches the hidden WebView from the
 * popup's content view and posts a task that closes the progress dialog one second later.
 */
package com.weibo.app.movie.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.util.CaptureCallback;
import com.weibo.app.movie.util.ShareManager;

class ShareWebCaptureListener implements CaptureCallback {
    final ShareInfoResponseListener parent;
    final ShareInfo info;
    final WebView webView;
    
    ShareWebCaptureListener(final ShareInfoResponseListener inParent,
        final ShareInfo inInfo, final WebView inWebView) {
        parent = inParent;
        info = inInfo;
        webView = inWebView;
    }
    
    @Override
    public void onCaptured(Bitmap bitmap, String cachePath) {
        if (cachePath != null && !cachePath.isEmpty()) {
            ShareManager.shareContent(parent.popup.activity, parent.target,
                parent.popup.source, info, cachePath);
            ((ViewGroup) parent.popup.contentView).removeView(webView);
            
            Handler handler = new Handler();
            handler.postDelayed(new ShareWebDismissTask(this), 1000);
        }
    }
}
