/*
 * Closes the popup's progress dialog when it exists. It is run directly for a missing response, or
 * one second after a share sent through the callback.
 */
package com.weibo.app.movie.share;

class ShareInfoDismissTask implements Runnable {
    final ShareInfoResponseListener parent;
    
    ShareInfoDismissTask(final ShareInfoResponseListener inParent) {
        parent = inParent;
    }
    
    @Override
    public void run() {
        if (parent.popup.progressDialog != null) {
            parent.popup.progressDialog.dismiss();
        }
    }
}
