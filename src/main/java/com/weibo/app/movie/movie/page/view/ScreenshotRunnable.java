/*
 * Captures the head view's root as a bitmap, saves it compressed to a file, and passes the path to
 * the callback. It then sets several head views back to fixed states, or to the visibilities given
 * at construction. The constructor stores the play button and header image visibilities to
 * restore. The watermarks, toolbar shadow, back arrow and title get fixed states.
 */
package com.weibo.app.movie.movie.page.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.CardUtils;
import com.weibo.app.movie.selectPhotos.imageloader.ImageCompressor;
import com.weibo.app.movie.util.MovieUtils;

class ScreenshotRunnable implements Runnable {
    final PageHeadView headView;
    final ImagePathCallback callback;
    final int visibility, expandVisibility;

    ScreenshotRunnable(PageHeadView headView, ImagePathCallback callback, int visibility, int expandVisibility) {
        this.headView = headView;
        this.callback = callback;
        this.visibility = visibility;
        this.expandVisibility = expandVisibility;
    }

    @Override
    public void run() {
        // The bitmap takes the root's current width and height, so the root must already be laid
        // out. A zero size makes createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(headView.rootView.getWidth(), headView.rootView.getHeight(),
                Bitmap.Config.ARGB_8888);

        // If the bitmap is unusable, the callback gets null and the method returns before any view
        // below is restored.
        if (screenshot == null || screenshot.isRecycled()) {
            callback.onImagePath(null);
            return;
        }

        Canvas canvas = new Canvas(screenshot);
        headView.rootView.draw(canvas);

        ImageCompressor imageCompressor = new ImageCompressor();
        String path = imageCompressor.saveBitmapToFile(screenshot,
                MovieUtils.getCompressQuality(MovieApplication.getAppContext()));

        // The bitmap is recycled as soon as the file is written, and is not used again.
        screenshot.recycle();

        // The callback runs before the views are restored.
        callback.onImagePath(path);

        CardUtils.setChildVisible(headView.rootView, R.id.video_water_mark, true);
        CardUtils.setChildVisible(headView.rootView, R.id.video_web_mark, true);
        headView.playButton.setVisibility(visibility);
        CardUtils.setChildVisible(headView.rootView, R.id.toolbar_shadow, false);
        CardUtils.setChildVisible(headView.rootView, R.id.arrow_back, false);
        CardUtils.setChildVisible(headView.rootView, R.id.title, false);
        headView.descText.setVisibility(View.VISIBLE);
        headView.headerImage.setVisibility(expandVisibility);
    }
}
