/*
 * Decodes a local photo off the main thread into the adapter's square cell size. On the main
 * thread it then shows the result in the holder's image view and stores it in the adapter's
 * path-keyed bitmap cache.
 */
package com.weibo.app.movie.sendcomment;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class BitmapLoadTask extends AsyncTask<PhotoItem, Void, Bitmap> {
    final ImageViewHolder holder;

    public BitmapLoadTask(ImageViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    protected Bitmap doInBackground(PhotoItem... photoItem) {
        return decodeBitmap(photoItem);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    /**
     * Only the first item is decoded, and both bounds are the grid cell size.
     */
    protected Bitmap decodeBitmap(PhotoItem... photoItem) {
        return photoItem[0].getBitmap(holder.adapter.itemSize, holder.adapter.itemSize);
    }

    /**
     * A null result leaves the view and the cache unchanged. The bitmap is stored under the path
     * of the holder's current photo.
     */
    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
            holder.adapter.bitmapCache.put(holder.photo.getPath(), bitmap);
        }
    }
}
