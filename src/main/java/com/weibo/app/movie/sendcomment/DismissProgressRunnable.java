/*
 * Closes the share activity's progress dialog, reached through the listener, when run; a null
 * dialog is skipped.
 */
package com.weibo.app.movie.sendcomment;

class DismissProgressRunnable implements Runnable {
    final ShareInfoListener listener;

    DismissProgressRunnable(ShareInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.progressDialog != null) {
            listener.activity.progressDialog.dismiss();
        }
    }
}
