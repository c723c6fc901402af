/*
 * Closes the progress dialog, if any, one second after share info with no pictures was shared
 * without an image.
 */
package com.weibo.app.movie.share;

class ShareInfoFallbackDismissTask implements Runnable {
    final ShareInfoResponseListener parent;
    
    ShareInfoFallbackDismissTask(final ShareInfoResponseListener inParent) {
        parent = inParent;
    }
    
    @Override
    public void run() {
        if (parent.popup.progressDialog != null) {
            parent.popup.progressDialog.dismiss();
        }
    }
}
