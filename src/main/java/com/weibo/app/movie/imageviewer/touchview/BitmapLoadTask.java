package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.weibo.app.movie.imageviewer.gallerywidget.BitmapImageSource;
import com.weibo.app.movie.sendcomment.PhotoItem;

/**
 * Decodes in doInBackground off the UI thread. The result is applied in onPostExecute on the UI
 * thread.
 */
public class BitmapLoadTask extends AsyncTask<LoadParams, Integer, Bitmap> {
    final UrlTouchImageView imageView;

    public BitmapLoadTask(UrlTouchImageView paramUrlTouchImageView) {
        this.imageView = paramUrlTouchImageView;
    }

    protected Bitmap decodeBitmap(LoadParams[] paramArrayOfLoadParams) {
        // Only the first LoadParams is used.
        LoadParams localLoadParams = paramArrayOfLoadParams[0];
        return PhotoItem.loadBitmap(localLoadParams.url, localLoadParams.size);
    }

    protected void showBitmap(Bitmap paramBitmap) {
        if (paramBitmap == null) {
            this.imageView.showImage(false);
        } else {
            // imageInfo gets no url here, unlike in the network listeners.
            this.imageView.imageInfo = new BitmapImageSource(paramBitmap, null);
            // MATRIX makes the view draw through the matrix that the touch listener edits.
            this.imageView.touchImageView.setScaleType(ImageView.ScaleType.MATRIX);
            this.imageView.touchImageView.setImageBitmap(paramBitmap);
            // This is the only path shown that passes true to showImage.
            this.imageView.showImage(true);
        }
    }

    protected void updateProgress(Integer[] paramArrayOfInteger) {
        this.imageView.progressBar.setProgress(paramArrayOfInteger[0]);
    }

    protected Bitmap doInBackground(LoadParams[] paramArrayOfLoadParams) {
        return decodeBitmap(paramArrayOfLoadParams);
    }

    protected void onPostExecute(Bitmap paramBitmap) {
        showBitmap(paramBitmap);
    }

    protected void onProgressUpdate(Integer[] paramArrayOfInteger) {
        updateProgress(paramArrayOfInteger);
    }
}
