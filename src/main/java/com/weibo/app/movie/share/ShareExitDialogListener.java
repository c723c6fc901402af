/*
 * Dialog button handler that closes the share activity with the out_to_down exit animation and no
 * enter animation, whichever button or dialog fired it.
 */
package com.weibo.app.movie.share;

import android.content.DialogInterface;
import com.weibo.app.movie.R;

class ShareExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final ShareMovieCalendarActivity activity;

    ShareExitDialogListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onClick(DialogInterface dlg, int id) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.out_to_down);
    }
}
