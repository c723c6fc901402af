/*
 * Holds one grid cell's ImageView and the PhotoItem it shows, and binds new items to it. Rebinding
 * an item with the same path does nothing. Otherwise the adapter's bitmap cache is tried first; on
 * a miss, a path starting with http in any case loads through ImageManager and any other path is
 * decoded by ThumbLoadTask.
 */
package com.weibo.app.movie.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.sendcomment.PhotoItem;

class ThumbViewHolder {
    final ShareGridAdapter adapter;
    
    PhotoItem item;
    ImageView imageView;
    
    ThumbViewHolder(final ShareGridAdapter inAdapter, final View inView) {
        adapter = inAdapter;
        this.imageView = (ImageView) inView.findViewById(R.id.thumb_item);
    }
    
    void bindItem(final Object inItem) {
        PhotoItem tag = (PhotoItem) inItem;
        if (this.item == null || !tag.getPath().equals(this.item.getPath())) {
            this.item = tag;
            
            Bitmap bitmap = this.adapter.bitmapCache.get(item.getPath());
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            } else {
                // Clears the previous image so a reused cell does not show the old photo while the
                // new one loads.
                this.imageView.setImageBitmap(null);
                if (item.getPath().toLowerCase().startsWith("http")) {
                    ImageManager.getInstance().displayImage(item.getPath(),
                        this.imageView, 0, 0, this.adapter.columnWidth,
                        this.adapter.columnWidth, ImageView.ScaleType.FIT_XY);
                } else {
                    new ThumbLoadTask(this).execute(item);
                }
            }
        }
    }
}
