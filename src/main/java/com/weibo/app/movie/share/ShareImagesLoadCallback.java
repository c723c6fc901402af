/*
 * Completes the loading of share pictures. On success it copies text from each server picture onto
 * the matching photo item, shows the pictures, fills the editor with the prompt text built with
 * emotions, and opens the editor. On failure it shows a toast and closes the screen with a
 * slide-down exit.
 */
package com.weibo.app.movie.share;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.response.MovieCalendarShareResponse;
import com.weibo.app.movie.sendcomment.PhotoItem;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ShareImagesLoadCallback implements ShareImagesCallback {
     /**
      * Raw list taken from the share response. Each element is cast to SharePic when it is read.
      */
     final List pics;
     final ShareMovieCalendarActivity activity;

    ShareImagesLoadCallback(
             final ShareMovieCalendarActivity shareActivity,
             final List list) {
        super();
        activity = shareActivity;
        pics = list;
    }

    @Override
    public void onResult(Boolean succ, List<PhotoItem> items) {
        if (succ.booleanValue()) {
            // Pairs pictures with items by index and stops at the shorter list. With 3 pics and 2
            // items, only the first 2 items get text and the third pic is ignored.
            for (int i = 0; i < pics.size() && i < items.size(); ++i) {
                items.get(i).title = ((MovieCalendarShareResponse.SharePic) pics
                        .get(i)).content;
                // The picture's type goes into the item's content, and its content went into title
                // above.
                items.get(i).content = ((MovieCalendarShareResponse.SharePic) pics
                        .get(i)).type;
            }
            com.weibo.app.movie.share.ShareMovieCalendarActivity
                    .showPicturesOf(activity, items);
            activity.editView.setText(EmotionUtils.buildEmotionText(
                    activity.context, activity.promptText));
            activity.showEditor();
        } else {
            MovieUtils.showToast(activity.getString(R.string.share_image_load_failed));
            activity.finish();
            activity.overridePendingTransition(0, R.anim.out_to_down);
        }
    }
}
