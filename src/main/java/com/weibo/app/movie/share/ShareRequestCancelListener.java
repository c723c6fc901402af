/*
 * Cancels the share-info request it was built with when the progress dialog is cancelled, so
 * Volley delivers neither a response nor an error for that request.
 */
package com.weibo.app.movie.share;

import android.content.DialogInterface;

import com.weibo.app.movie.request.ShareInfoRequest;

class ShareRequestCancelListener implements DialogInterface.OnCancelListener {
    final SharePopupWindow popup;
    
    final ShareInfoRequest request;
    
    ShareRequestCancelListener(final SharePopupWindow inPopup,
        final ShareInfoRequest inRequest) {
        popup = inPopup;
        request = inRequest;
    }
    
    @Override
    public void onCancel(final DialogInterface dialog) {
        request.cancel();
    }
}
