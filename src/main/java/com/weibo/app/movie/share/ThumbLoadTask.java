/*
 * Decodes a local photo's thumbnail off the UI thread, as a square of the adapter's column width,
 * and hands it back to the view holder. The result is always cached by path in the adapter's
 * bitmapCache, but it is shown only if the holder still references the same item, because bindItem
 * may have rebound the holder during decoding.
 */
package com.weibo.app.movie.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.weibo.app.movie.sendcomment.PhotoItem;

public class ThumbLoadTask extends
    AsyncTask<PhotoItem, Void, Bitmap> {
    final ThumbViewHolder holder;
    private PhotoItem loadedItem;
    
    public ThumbLoadTask(final ThumbViewHolder inHolder) {
        this.holder = inHolder;
    }
    
    @Override
    protected Bitmap doInBackground(PhotoItem... params) {
        return decodeThumbnail(params);
    }
    
    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
    
    protected Bitmap decodeThumbnail(PhotoItem... params) {
        // Only the first item is decoded; it is kept for the holder comparison and as the cache
        // key.
        this.loadedItem = params[0];
        Bitmap bitmap =
            params[0]
                .getBitmap(this.holder.adapter.columnWidth,
                    this.holder.adapter.columnWidth);
        return bitmap;
    }
    
    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (this.holder.item == this.loadedItem) {
                this.holder.imageView.setImageBitmap(bitmap);
            }
            this.holder.adapter.bitmapCache.put(this.loadedItem.getPath(),
                bitmap);
        }
    }
}
