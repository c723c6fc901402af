/*
 * Dialog button handler that closes the dialog and then finishes the owning
 * MovieMenuCreateActivity.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final MovieMenuCreateActivity activity;

    DismissAndFinishListener(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
