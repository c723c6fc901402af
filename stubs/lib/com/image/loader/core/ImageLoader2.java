/*
 * Stand-in for the image loader of a image library not served on Maven Central; hands on to Universal Image
 * Loader.
 */
package com.image.loader.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoader2 {
    private static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, view, options);
    }
}
