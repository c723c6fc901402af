/*
 * Holds a grid cell's image view and the photo it shows, and loads that photo's image on bind. The
 * image comes from the adapter's bitmap cache if present. Otherwise it goes through ImageManager
 * for paths starting with http in any case, or through a BitmapLoadTask that decodes and caches
 * it.
 */
package com.weibo.app.movie.sendcomment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;

class ImageViewHolder {
    PhotoItem photo;
    final ImageGridAdapter adapter;
    ImageView imageView;

    ImageViewHolder(ImageGridAdapter adapter, View view) {
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.dynamic_grid_item_imageview);
    }

    void bind(Object item) {
        final PhotoItem newPhoto = (PhotoItem) item;
        // Rebinding the same path returns early, so a recycled cell keeps its image without
        // reloading. The item must be a PhotoItem, or the cast throws.
        boolean isSameItem = photo != null && newPhoto.getPath().equals(photo.getPath());
        if (isSameItem) return;

        photo = newPhoto;
        Bitmap bmp = adapter.bitmapCache.get(photo.getPath());
        if (bmp != null) {
            this.imageView.setImageBitmap(bmp);
        } else {
            // Clearing first keeps a recycled cell from showing the previous photo while the new
            // one loads.
            imageView.setImageBitmap(null);
            if (photo.getPath().toLowerCase().startsWith("http")) {
                ImageManager.getInstance().displayImage(photo.getPath(),
                        imageView, 0, 0, adapter.itemSize, adapter.itemSize,
                        ImageView.ScaleType.FIT_XY);
            } else {
                BitmapLoadTask task = new BitmapLoadTask(this);
                task.execute(photo);
            }
        }
    }
}
