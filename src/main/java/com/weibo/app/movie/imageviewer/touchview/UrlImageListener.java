package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Fills placeholderView with a first bitmap, then starts loadRemoteImage for the same url.
 */
class UrlImageListener implements ImageLoader.ImageListener
{
    final UrlTouchImageView imageView;
    final String url;

    UrlImageListener(UrlTouchImageView paramUrlTouchImageView, String paramString)
    {
        this.imageView = paramUrlTouchImageView;
        this.url = paramString;
    }

    /**
     * A failed load still moves on to loadRemoteImage.
     */
    public void onErrorResponse(VolleyError paramVolleyError)
    {
        this.imageView.loadRemoteImage(this.url);
    }

    public void onResponse(ImageLoader.ImageContainer paramImageContainer, boolean paramBoolean)
    {
        if (paramImageContainer.getBitmap() != null)
        {
            Bitmap localBitmap1 = paramImageContainer.getBitmap();
            int i = localBitmap1.getWidth();
            int j = localBitmap1.getHeight();
            // Sizes the placeholder to the bitmap's pixel size. Rule 13 is CENTER_IN_PARENT.
            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(i, j);
            localLayoutParams.addRule(13);
            this.imageView.placeholderView.setLayoutParams(localLayoutParams);
            this.imageView.placeholderView.setImageBitmap(localBitmap1);
        }
        else if (!paramBoolean)
        {
            this.imageView.placeholderView.setImageResource(2130838276);
        }
        // Volley's ImageLoader gives exactly one immediate callback (true), cached or not, so the
        // remote load starts once.
        if (paramBoolean)
            this.imageView.loadRemoteImage(this.url);
    }
}
