/*
 * Closes the popup's progress dialog, if it still exists, one second after a captured html page
 * was shared.
 */
package com.weibo.app.movie.share;

class ShareWebDismissTask implements Runnable {
    final ShareWebCaptureListener listener;
    
    ShareWebDismissTask(final ShareWebCaptureListener inListener) {
        listener = inListener;
    }
    
    @Override
    public void run() {
        if (listener.parent.popup.progressDialog != null) {
            listener.parent.popup.progressDialog.dismiss();
        }
    }
}
