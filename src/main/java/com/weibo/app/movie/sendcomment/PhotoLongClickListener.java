/*
 * Long-pressing a photo starts the grid's edit mode at that position.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;
import android.widget.AdapterView;

class PhotoLongClickListener implements AdapterView.OnItemLongClickListener {
    final SendCommentActivity activity;

    PhotoLongClickListener(SendCommentActivity sendCommentActivity) {
        this.activity = sendCommentActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.photoGrid.startEditMode(arg2);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
