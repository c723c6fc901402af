/*
 * Click handler for the add-photo button; it opens the photo picker, which receives the photos
 * already chosen.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class PhotoPickClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    PhotoPickClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPhotoPicker();
    }
}
