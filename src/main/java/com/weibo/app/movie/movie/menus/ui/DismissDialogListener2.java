/*
 * Dialog button handler that only dismisses the dialog. The held activity reference is not used,
 * so the screen stays open.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final MovieMenuCreateActivity activity;

    DismissDialogListener2(MovieMenuCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
