/*
 * Click handler that finishes the comment share activity; it holds that activity only to call
 * finish on it.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CommentShareActivity activity;

    CloseClickListener(CommentShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
