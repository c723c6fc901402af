/*
 * Click handler that runs the activity's back-press handling, so the view acts like the back key.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class OpenPanelClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    OpenPanelClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPressed();
    }
}
