/*
 * Dialog button listener whose click simply dismisses the dialog that was clicked, leaving the
 * settings screen open.
 */
package com.weibo.app.movie.settings;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    DismissDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
