package com.weibo.app.movie.share;

import android.content.DialogInterface;

class ShareExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareExitDialogListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        activity.finish();
        activity.overridePendingTransition(0, 2130968594);
    }
}
