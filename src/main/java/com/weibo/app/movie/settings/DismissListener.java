/*
 * Dialog button handler that only dismisses the dialog; the parent reference is held but not used
 * here.
 */
package com.weibo.app.movie.settings;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final CallClickListener parent;
    DismissListener(CallClickListener callClickListener) {
        parent = callClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
