/*
 * Dialog button handler that closes the send-comment activity with a slide-down exit animation
 * and, when no network is available, opens the network settings.
 */
package com.weibo.app.movie.sendcomment;

import android.content.DialogInterface;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final SendCommentActivity activity;

    ExitDialogListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // Called right after finish, this sets the exit animation; 0 means no enter animation for
        // the screen beneath.
        activity.overridePendingTransition(0, R.anim.out_to_down);
        // The network check uses the application context because this activity is already
        // finishing.
        if (!MovieUtils
                .isNetworkAvailable(MovieApplication
                        .getAppContext())) {
            MovieUtils
                    .openNetworkSettings(MovieApplication
                            .getAppContext());
        }
    }
}
