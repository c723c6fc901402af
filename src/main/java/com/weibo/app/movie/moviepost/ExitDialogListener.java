/*
 * Dialog button handler that finishes MoviePostActivity outright without setting a result; it is
 * the exit choice of that screen's back-key dialog.
 */
package com.weibo.app.movie.moviepost;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final MoviePostActivity activity;

    ExitDialogListener(MoviePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
