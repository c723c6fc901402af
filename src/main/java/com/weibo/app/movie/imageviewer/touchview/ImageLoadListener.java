package com.weibo.app.movie.imageviewer.touchview;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.imageviewer.gallerywidget.BitmapImageSource;

class ImageLoadListener
        implements ImageLoader.ImageListener {
    final UrlTouchImageView imageView;
    final String url;

    ImageLoadListener(UrlTouchImageView paramUrlTouchImageView, String paramString) {
        this.imageView = paramUrlTouchImageView;
        this.url = paramString;
    }

    /**
     * Error, bitmap and final null all end in showImage(false). Error and bitmap also hide the
     * placeholder (INVISIBLE).
     */
    public void onErrorResponse(VolleyError paramVolleyError) {
        this.imageView.placeholderView.setVisibility(4);
        this.imageView.showImage(false);
    }

    public void onResponse(ImageLoader.ImageContainer paramImageContainer, boolean paramBoolean) {
        if (paramImageContainer.getBitmap() != null) {
            this.imageView.placeholderView.setVisibility(4);
            this.imageView.touchImageView.setImageBitmap(paramImageContainer.getBitmap());
            this.imageView.imageInfo = new BitmapImageSource(paramImageContainer.getBitmap(), this.url);
            this.imageView.showImage(false);
        }
        else if (!paramBoolean) {
            this.imageView.showImage(false);
        }
    }
}
