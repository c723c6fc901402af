/*
 * Dialog button handler that keeps the share activity but does nothing on click, so any closing is
 * left to the dialog itself.
 */
package com.weibo.app.movie.share;

import android.content.DialogInterface;

class ShareDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareDialogCancelListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
    }
}
