/*
 * Dialog button listener built with TokenInvalidDialogActivity; it stores that activity but its
 * click handler performs no action.
 */
package com.weibo.app.movie.base;

import android.content.DialogInterface;

class TokenInvalidDismissListener implements DialogInterface.OnClickListener {
    final TokenInvalidDialogActivity activity;

    TokenInvalidDismissListener(TokenInvalidDialogActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
