/*
 * Picture-load callback. On success it shows the photos and opens the editor; on failure it
 * switches the activity to its error view. Unlike ShareImagesLoadCallback, it leaves the text and
 * the screen as they are.
 */
package com.weibo.app.movie.share;

import com.weibo.app.movie.sendcomment.PhotoItem;

import java.util.List;

class ShareLoadCallback implements ShareImagesCallback {
    final ShareMovieCalendarActivity activity;

    ShareLoadCallback(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onResult(Boolean succ, List<PhotoItem> items) {
        if (succ.booleanValue()) {
            com.weibo.app.movie.share.ShareMovieCalendarActivity.showPicturesOf(
                    activity, items);
            activity.showEditor();
        } else {
            activity.showErrorView();
        }
    }
}
