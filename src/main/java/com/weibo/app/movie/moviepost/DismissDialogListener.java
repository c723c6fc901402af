/*
 * Dialog button handler that only dismisses the dialog, so the edit screen stays open; the stored
 * activity is never read.
 */
package com.weibo.app.movie.moviepost;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MoviePostEditActivity editActivity;

    DismissDialogListener(MoviePostEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
