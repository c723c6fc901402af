/*
 * Dialog button listener that finishes the TokenInvalidDialogActivity it was built with, closing
 * that screen whenever the button is clicked.
 */
package com.weibo.app.movie.base;

import android.content.DialogInterface;

class TokenInvalidFinishListener implements DialogInterface.OnClickListener {
    final TokenInvalidDialogActivity activity;

    TokenInvalidFinishListener(TokenInvalidDialogActivity act) {
        activity = act;
    }
    
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();

    }
}
