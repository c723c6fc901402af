/*
 * Closes the popup's progress dialog, if it still exists, one second after an image share was
 * handed to ShareManager.
 */
package com.weibo.app.movie.share;

class ShareImageSuccessDismissTask implements Runnable {
    final ShareImageLoadListener listener;
    
    ShareImageSuccessDismissTask(final ShareImageLoadListener inListener) {
        listener = inListener;
    }
    
    @Override
    public void run() {
        if (listener.parent.popup.progressDialog != null) {
            listener.parent.popup.progressDialog.dismiss();
        }
    }
}
