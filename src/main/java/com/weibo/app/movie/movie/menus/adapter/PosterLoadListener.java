/*
 * Image-load callback that blurs a loaded poster through the adapter's menuController, caches the
 * blurred bitmap by URL in bitmapCache, and sets it as the target view's background.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * image loading listener that sets the blurred bitmap as the view's background
 */
class PosterLoadListener extends SimpleImageLoadingListener {
    final MovieMenuAdapter adapter;
    final View view;

    PosterLoadListener(MovieMenuAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View callbackView, Bitmap loadedImage) {
        // The view's tag holds the URL it already shows, so a repeat load of that URL is skipped.
        // The view stored at construction is used, not callbackView.
        if (!imageUri.equals(view.getTag())) {
            Bitmap val;
            if (adapter.bitmapCache.containsKey(imageUri)) {
                val =  adapter.bitmapCache.get(imageUri);
            }else {
                val = adapter.menuController.blurBitmap(adapter.context, loadedImage);
                adapter.bitmapCache.put(imageUri, val);
            }
            view.setBackgroundDrawable(new BitmapDrawable(val));
            view.setTag(imageUri); // to avoid duplicate load check
        }
    }
}
