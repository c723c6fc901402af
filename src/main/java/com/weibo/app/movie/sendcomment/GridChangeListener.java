/*
 * After a photo grid change, leaves edit mode and sets the adapter again so the grid redraws from
 * the adapter's current items.
 */
package com.weibo.app.movie.sendcomment;

class GridChangeListener implements com.weibo.app.movie.dynamicgrid.DynamicGridListener {
    final SendCommentActivity activity;

    GridChangeListener(SendCommentActivity sendCommentActivity) {
        activity = sendCommentActivity;
    }

    @Override
    public void onGridChanged() {
        activity.photoGrid.stopEditMode();
        activity.photoGrid.setAdapter(activity.photoAdapter);
    }

}
