/*
 * AsyncTask that decodes a bitmap off the UI thread from the first LoadParams and shows it in a
 * UrlTouchImageView. doInBackground, onPostExecute and onProgressUpdate just forward to
 * decodeBitmap, showBitmap and updateProgress, so those three are where to change behaviour.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.weibo.app.movie.imageviewer.gallerywidget.BitmapImageSource;
import com.weibo.app.movie.sendcomment.PhotoItem;

public class BitmapLoadTask extends AsyncTask<LoadParams, Integer, Bitmap> {
    final UrlTouchImageView imageView;

    public BitmapLoadTask(UrlTouchImageView imageView) {
        this.imageView = imageView;
    }

    protected Bitmap decodeBitmap(LoadParams[] params) {
        // Only params[0] is read; any further entries are ignored.
        LoadParams loadParams = params[0];
        return PhotoItem.loadBitmap(loadParams.url, loadParams.size);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            this.imageView.showImage(false);
        } else {
            // Unlike the listener callbacks, this source is built with a null URL.
            this.imageView.imageInfo = new BitmapImageSource(bitmap, null);
            // MATRIX scale type makes the view draw with its image matrix, which the touch
            // gestures then change.
            this.imageView.touchImageView.setScaleType(ImageView.ScaleType.MATRIX);
            this.imageView.touchImageView.setImageBitmap(bitmap);
            this.imageView.showImage(true);
        }
    }

    protected void updateProgress(Integer[] progress) {
        // Only the first value of each progress update is used.
        this.imageView.progressBar.setProgress(progress[0]);
    }

    protected Bitmap doInBackground(LoadParams[] params) {
        return decodeBitmap(params);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    protected void onProgressUpdate(Integer[] progress) {
        updateProgress(progress);
    }
}
