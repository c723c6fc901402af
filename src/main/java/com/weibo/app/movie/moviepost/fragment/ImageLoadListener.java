/*
 * Turns a loaded poster image into a blurred backdrop for PostBottomFragment. Only the completion
 * callback acts: it shrinks the bitmap, crops it square, blurs it, and shows it turned 180 degrees
 * in the fragment's background view.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.weibo.app.movie.moviepost.utils.BitmapUtils;
import com.weibo.app.movie.util.BitmapBlur;

class ImageLoadListener implements ImageLoadingListener {

    private final PostBottomFragment fragment;

    ImageLoadListener(PostBottomFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadingStarted(String imageUri, View view) {
        // Do nothing
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Do nothing
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // The bitmap is scaled to 5% so the blur works on few pixels; for example, a 1000x600
            // bitmap becomes about 50x30.
            matrix.postScale(0.05f, 0.05f);
            Bitmap b1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            // The square side is one less than the shorter edge, so the 50x30 example asks for a
            // 29x29 crop.
            Bitmap cropped = BitmapUtils.centerCropSquare(b1, Math.min(b1.getWidth(), b1.getHeight()) - 1);
            Bitmap fBitmap = BitmapBlur.blur(fragment.hostActivity, cropped, 1);
            cropped.recycle();
            // A null blur result leaves the background view as it was.
            if (fBitmap != null) {
                fragment.backgroundView.setImageBitmap(fragment.rotateBitmap(fBitmap, 180));
                fragment.backgroundView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onLoadingCancelled(String imageUri, View view) {
        // Do nothing
    }
}
