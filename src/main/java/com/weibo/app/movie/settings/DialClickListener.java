package com.weibo.app.movie.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The hotline dialog's call button: opens the dialer with the number the dialog shows.
 */
class DialClickListener implements DialogInterface.OnClickListener {
    final CallClickListener parent;

    DialClickListener(CallClickListener callClickListener) {
        parent = callClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000"));
        parent.activity.startActivity(intent);
    }
}
