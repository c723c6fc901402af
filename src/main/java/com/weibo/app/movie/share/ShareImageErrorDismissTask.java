/*
 * Closes the popup's progress dialog one second after a share that went ahead without an image;
 * the null check covers a popup that was already dismissed.
 */
package com.weibo.app.movie.share;

class ShareImageErrorDismissTask implements Runnable {
    final ShareImageLoadListener listener;
    
    ShareImageErrorDismissTask(final ShareImageLoadListener inListener) {
        listener = inListener;
    }
    
    @Override
    public void run() {
        if (listener.parent.popup.progressDialog != null) {
            listener.parent.popup.progressDialog.dismiss();
        }
    }
}
