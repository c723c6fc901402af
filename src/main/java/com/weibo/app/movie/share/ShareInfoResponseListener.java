/*
 * Decides how share info fetched for one target is delivered. Only the first share_pic entry
 * matters: type pic loads an image before sharing, and type html renders the page in a hidden
 * WebView and captures it. Any other type goes to the popup's callback, and an empty or missing
 * list shares without a picture. The paths completed here post a task that closes the progress
 * dialog a second later; the pic and html paths leave that to their own listeners.
 */
package com.weibo.app.movie.share;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.util.WebViewCapturer;

class ShareInfoResponseListener implements Listener<ShareInfoResponse> {
    final SharePopupWindow popup;
    final ShareTarget target;
    
    ShareInfoResponseListener(final SharePopupWindow inPopup,
        final ShareTarget inTarget) {
        popup = inPopup;
        this.target = inTarget;
    }
    
    @Override
    public void onResponse(final ShareInfoResponse response) {
        handleShareInfo(response);
    }
    
    public void handleShareInfo(ShareInfoResponse response) {
        // A null response or null share_info shares nothing and closes the progress dialog.
        if (response != null && response.share_info != null) {
            final ShareInfo shareInfo = response.share_info;
            
            if (shareInfo.share_pic != null
                && !shareInfo.share_pic.isEmpty()) {
                if (shareInfo.share_pic.get(0).type.equals("pic")) {
                    ImageManager.getInstance().loadImage(
                        shareInfo.share_pic.get(0).content,
                        new ShareImageLoadListener(this, shareInfo));
                } else if (shareInfo.share_pic.get(0).type.equals("html")) {
                    // The WebView is attached invisibly, one pixel tall, to the popup's content
                    // view, which is cast to ViewGroup; ShareWebCaptureListener removes it after a
                    // capture with a usable path.
                    final WebView webView = new WebView(popup.activity);
                    
                    webView.setVisibility(View.INVISIBLE);
                    
                    ((ViewGroup) popup.contentView).addView(webView, LayoutParams.MATCH_PARENT, 1);
                    
                    new WebViewCapturer(webView,
                        shareInfo.share_pic.get(0).content,
                        new ShareWebCaptureListener(this, shareInfo, webView));
                } else {
                    // Unrecognised picture types skip ShareManager and hand the info to the
                    // caller's callback.
                    this.popup.callback.onShare(this.target, shareInfo);
                    
                    Handler handler = new Handler();
                    handler.postDelayed(new ShareInfoDismissTask(this), 1000);
                }
            } else {
                ShareManager.shareContent(this.popup.activity,
                    this.target, this.popup.source, shareInfo, null);
                
                Handler handler = new Handler();
                handler.postDelayed(new ShareInfoFallbackDismissTask(this), 1000);
            }
        } else {
            // Run directly rather than posted, so the dialog closes at once when there is nothing
            // to share.
            new ShareInfoDismissTask(this).run();
        }
    }
}
