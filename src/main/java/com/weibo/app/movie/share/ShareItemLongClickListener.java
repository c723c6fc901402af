/*
 * A long press on a grid cell puts the grid into edit mode at that position. Returning true
 * consumes the event, so no ordinary item click follows.
 */
package com.weibo.app.movie.share;

import android.view.View;
import android.widget.AdapterView;

class ShareItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ShareMovieCalendarActivity activity;

    ShareItemLongClickListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> list, View view, int position,
            long id) {
        activity.gridView.startEditMode(position);
        return true;
    }
}
