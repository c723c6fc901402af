/*
 * Dialog button handler that closes the dialog and then ends the edit screen with its cancel
 * result through finishWithCancel.
 */
package com.weibo.app.movie.moviepost;

import android.content.DialogInterface;

class ConfirmExitDialogListener implements DialogInterface.OnClickListener {

    final MoviePostEditActivity editActivity;

    ConfirmExitDialogListener(MoviePostEditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        editActivity.finishWithCancel();
    }

}
