/*
 * Reacts to a change in the dynamic grid by ending edit mode and binding the activity's adapter
 * again, so the grid redraws from that adapter's current items.
 */
package com.weibo.app.movie.share;

import com.weibo.app.movie.dynamicgrid.DynamicGridListener;

class ShareGridRefreshListener implements DynamicGridListener {
    final ShareMovieCalendarActivity activity;

    ShareGridRefreshListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onGridChanged() {
        activity.gridView.stopEditMode();
        activity.gridView.setAdapter(activity.adapter);
    }
}
