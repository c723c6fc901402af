/*
 * Volley image listener for one fixed URL. It shows the fetched bitmap in the touch view, hides
 * the placeholder and records a bitmap source.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.imageviewer.gallerywidget.BitmapImageSource;

class ImageLoadListener
        implements ImageLoader.ImageListener {
    final UrlTouchImageView imageView;
    final String url;

    ImageLoadListener(UrlTouchImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    /**
     * On error the placeholder is still hidden before showImage(false).
     */
    public void onErrorResponse(VolleyError error) {
        this.imageView.placeholderView.setVisibility(View.INVISIBLE);
        this.imageView.showImage(false);
    }

    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley calls back immediately with a null bitmap while the request is still running.
        // That call does nothing, and only a later null response calls showImage(false).
        if (response.getBitmap() != null) {
            this.imageView.placeholderView.setVisibility(View.INVISIBLE);
            this.imageView.touchImageView.setImageBitmap(response.getBitmap());
            this.imageView.imageInfo = new BitmapImageSource(response.getBitmap(), this.url);
            this.imageView.showImage(false);
        }
        else if (!isImmediate) {
            this.imageView.showImage(false);
        }
    }
}
