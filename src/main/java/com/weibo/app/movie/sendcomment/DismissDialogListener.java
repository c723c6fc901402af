/*
 * Dialog click handler with an empty body, so the button it is attached to runs no code of its
 * own.
 */
package com.weibo.app.movie.sendcomment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SendCommentActivity activity;

    DismissDialogListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
