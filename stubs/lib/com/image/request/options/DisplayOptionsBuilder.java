/*
 * Stand-in for the display-options builder of a image library not served on Maven Central; hands on to
 * Universal Image Loader's DisplayImageOptions.Builder.
 */
package com.image.request.options;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptionsBuilder {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public DisplayOptionsBuilder showImageOnLoading(Drawable drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    public DisplayOptionsBuilder showImageOnFail(Drawable drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    public DisplayOptionsBuilder setBitmapConfig(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public DisplayImageOptions build() {
        return builder.build();
    }
}
