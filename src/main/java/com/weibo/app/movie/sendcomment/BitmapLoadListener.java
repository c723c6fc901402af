/*
 * Handles a finished capture for the share screen. It hides the loading view, sizes the scroll
 * view to the captured image's aspect ratio at the cover's current width, and then shows the saved
 * file as the cover image.
 */
package com.weibo.app.movie.sendcomment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.util.CaptureCallback;

class BitmapLoadListener implements CaptureCallback {
    final CommentShareActivity activity;

    BitmapLoadListener(CommentShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptured(Bitmap bitmap, String fileName) {
        // A null or empty file name means nothing was saved, so the loading view stays up and
        // filePath keeps its previous value.
        if (fileName == null || fileName.isEmpty()) return;

        activity.loadingLayout.setVisibility(View.GONE);
        // The height keeps the bitmap's aspect ratio at the cover's width. For example, a cover
        // 720 wide and a bitmap 1080x2160 give 720*2160/1080 = 1440. Multiplying before dividing
        // keeps the integer result from truncating early.
        int h = activity.coverImage.getWidth() * bitmap.getHeight()
                / bitmap.getWidth();
        activity.filePath = fileName;
        ViewGroup.LayoutParams params = activity.scrollView.getLayoutParams();
        params.height = h;
        activity.scrollView.setLayoutParams(params);
        // The cover is read back from fileName rather than taken from the passed bitmap.
        activity.coverImage.setImageDrawable(new BitmapDrawable(fileName));
    }
}
