/*
 * Dialog button handler with an empty body; an AlertDialog button still dismisses its dialog by
 * default, so the user returns to editing.
 */
package com.weibo.app.movie.moviepost;

import android.content.DialogInterface;

class DoNothingDialogListener implements DialogInterface.OnClickListener {

    final MoviePostActivity activity;

    DoNothingDialogListener(MoviePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
