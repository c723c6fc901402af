/*
 * Volley listener for a preview image. It sizes the placeholder view to the bitmap, centers it and
 * shows it, then calls loadRemoteImage with the same URL.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.R;

class UrlImageListener implements ImageLoader.ImageListener
{
    final UrlTouchImageView imageView;
    final String url;

    UrlImageListener(UrlTouchImageView imageView, String url)
    {
        this.imageView = imageView;
        this.url = url;
    }

    public void onErrorResponse(VolleyError error)
    {
        // An error still goes on to loadRemoteImage, so the second load runs either way.
        this.imageView.loadRemoteImage(this.url);
    }

    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
    {
        if (response.getBitmap() != null)
        {
            Bitmap bitmap = response.getBitmap();
            int i = bitmap.getWidth();
            int j = bitmap.getHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, j);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams.addRule(13);
            this.imageView.placeholderView.setLayoutParams(layoutParams);
            this.imageView.placeholderView.setImageBitmap(bitmap);
        }
        else if (!isImmediate)
        {
            // A later null response shows a fixed drawable in the placeholder.
            this.imageView.placeholderView.setImageResource(R.drawable.drawable_0304);
        }
        // Volley makes exactly one immediate callback per request, so keying on isImmediate starts
        // loadRemoteImage once, cached bitmap or not.
        if (isImmediate)
            this.imageView.loadRemoteImage(this.url);
    }
}
